/*
 * Groups KeyModule, whose provide always returns true, and BindsModule, which declares an abstract
 * binds method that exposes IntroViewModel as a ViewModel.
 */
package co.garrebex.weather_radar.ui.features.intro;

import androidx.lifecycle.ViewModel;

public final class IntroViewModel_HiltModules {
  private IntroViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(IntroViewModel vm);
  }
}
