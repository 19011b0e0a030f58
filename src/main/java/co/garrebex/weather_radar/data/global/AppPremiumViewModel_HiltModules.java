package co.garrebex.weather_radar.data.global;

import androidx.lifecycle.ViewModel;

public final class AppPremiumViewModel_HiltModules {
    private AppPremiumViewModel_HiltModules() {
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

        public abstract ViewModel binds(AppPremiumViewModel appPremiumViewModel);
    }
}
