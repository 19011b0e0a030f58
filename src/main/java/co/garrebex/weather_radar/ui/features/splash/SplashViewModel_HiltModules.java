package co.garrebex.weather_radar.ui.features.splash;

import androidx.lifecycle.ViewModel;

public final class SplashViewModel_HiltModules {
    private SplashViewModel_HiltModules() {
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

        public abstract ViewModel binds(SplashViewModel splashViewModel);
    }
}
