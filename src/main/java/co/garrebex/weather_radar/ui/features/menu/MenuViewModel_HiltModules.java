package co.garrebex.weather_radar.ui.features.menu;

import androidx.lifecycle.ViewModel;

public final class MenuViewModel_HiltModules {
    private MenuViewModel_HiltModules() {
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

        public abstract ViewModel binds(MenuViewModel menuViewModel);
    }
}
