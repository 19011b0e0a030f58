/*
 * Supplies the value of SearchViewModel_HiltModules.KeyModule through Dagger's Factory<Boolean>
 * interface. create() returns one shared instance kept in a nested holder class. get() boxes the
 * true that provide() returns.
 */
package co.garrebex.weather_radar.ui.features.search.presentation;

import dagger.internal.Factory;

public final class SearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static SearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SearchViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        /**
         * The JVM builds this once, when InstanceHolder is first initialised by a create() call,
         * and class initialisation makes that step thread-safe.
         */
        private static final SearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
