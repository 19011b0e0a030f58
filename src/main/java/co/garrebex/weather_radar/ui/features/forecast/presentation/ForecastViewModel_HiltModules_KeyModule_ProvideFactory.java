/*
 * Exposes KeyModule's constant true as a Dagger factory. The create method returns one shared
 * instance from InstanceHolder, and get boxes the value returned by provide.
 */
package co.garrebex.weather_radar.ui.features.forecast.presentation;

import dagger.internal.Factory;

public final class ForecastViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public Boolean get() {
        return provide();
    }

    public static ForecastViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provide() {
        return ForecastViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * The single instance is created once, when the JVM first initializes this holder class, which
     * happens on the first create call.
     */
    public static final class InstanceHolder {
        private static final ForecastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForecastViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static ForecastViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
