package co.garrebex.weather_radar.ui.features.subscription;

import androidx.lifecycle.ViewModel;

public final class SubscriptionViewModel_HiltModules {
    private SubscriptionViewModel_HiltModules() {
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

        public abstract ViewModel binds(SubscriptionViewModel subscriptionViewModel);
    }
}
