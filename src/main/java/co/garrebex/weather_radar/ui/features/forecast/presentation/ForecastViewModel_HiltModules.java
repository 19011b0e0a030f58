/*
 * Groups two nested holders for the forecast view model: KeyModule, whose provide always returns
 * true, and BindsModule, which declares an abstract binding from ForecastViewModel to ViewModel.
 */
package co.garrebex.weather_radar.ui.features.forecast.presentation;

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

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ForecastViewModel forecastViewModel);
    }
}
