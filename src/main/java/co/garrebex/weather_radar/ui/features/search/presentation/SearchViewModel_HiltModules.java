/*
 * Groups the Hilt modules for SearchViewModel. The outer class, KeyModule and BindsModule all have
 * private constructors, so only their static or abstract members are used.
 */
package co.garrebex.weather_radar.ui.features.search.presentation;

import androidx.lifecycle.ViewModel;

public final class SearchViewModel_HiltModules {
    private SearchViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Always returns true; there is no input or condition.
         */
        public static boolean provide() {
            return true;
        }
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(SearchViewModel vm);
    }
}
