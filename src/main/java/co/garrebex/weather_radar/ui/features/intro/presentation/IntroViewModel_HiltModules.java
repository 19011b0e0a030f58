/*
 * Groups two nested holders for the intro view model: an abstract binding from IntroViewModel to
 * ViewModel, and a key flag that always returns true.
 */
package co.garrebex.weather_radar.ui.features.intro.presentation;

import androidx.lifecycle.ViewModel;

public final class IntroViewModel_HiltModules {
  /**
   * The private constructors here and in the nested classes stop instantiation from outside.
   */
  private IntroViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(IntroViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
