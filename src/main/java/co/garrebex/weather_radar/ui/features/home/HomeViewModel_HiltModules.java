package co.garrebex.weather_radar.ui.features.home;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel_HiltModules {
    private HomeViewModel_HiltModules() {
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

        public abstract ViewModel binds(HomeViewModel homeViewModel);
    }
}
