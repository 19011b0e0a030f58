/*
 * Pairs KeyModule, whose static provide returns true, with BindsModule, whose abstract binds takes
 * a MapViewModel and declares it as a ViewModel.
 */
package co.garrebex.weather_radar.ui.features.map;

import androidx.lifecycle.ViewModel;

public final class MapViewModel_HiltModules {
  private MapViewModel_HiltModules() {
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

    public abstract ViewModel binds(MapViewModel vm);
  }
}
