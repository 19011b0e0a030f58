/*
 * Holds two nested classes for ForecastViewModel: KeyModule supplies a constant true, and
 * BindsModule declares a mapping from ForecastViewModel to ViewModel.
 */
package co.garrebex.weather_radar.ui.features.forecast;

import androidx.lifecycle.ViewModel;

public final class ForecastViewModel_HiltModules {
  private ForecastViewModel_HiltModules() {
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

    public abstract ViewModel binds(ForecastViewModel vm);
  }
}
