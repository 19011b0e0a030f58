/*
 * Adapts SplashViewModel_HiltModules.KeyModule.provide() to Dagger's Factory<Boolean>. get() boxes
 * its result. create() always returns the single instance held in InstanceHolder.
 */
package co.garrebex.weather_radar.ui.features.splash;

import dagger.internal.Factory;

public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static SplashViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SplashViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        /**
         * Built once, when InstanceHolder is first initialised on the first create() call.
         */
        private static final SplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
