/*
 * Supplies AppInitializer to Dagger. get() gathers four dependencies, a Context, a LocalStorage, a
 * StorekitManager and an AdsManager, from their providers and passes them through the static
 * provideAppInitializer to AppModule.INSTANCE. The constructor and create() only store the
 * providers, and each get() reads every provider once. In the other factories here,
 * StorekitManager and AdsManager are also built from a LocalStorage, so how many LocalStorage
 * objects exist depends on how those providers are scoped.
 */
package co.garrebex.weather_radar.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

import co.garrebex.weather_radar.data.global.AdsManager;
import co.garrebex.weather_radar.data.global.AppInitializer;
import co.garrebex.weather_radar.data.global.StorekitManager;
import co.garrebex.weather_radar.data.local_storage.LocalStorage;

import dagger.internal.Preconditions;

public final class AppModule_ProvideAppInitializerFactory implements Factory {
    private final Provider contextProvider;
    private final Provider localStorageProvider;
    private final Provider storekitManagerProvider;
    private final Provider adsManagerProvider;

    public AppModule_ProvideAppInitializerFactory(Provider contextProvider, Provider localStorageProvider, Provider storekitManagerProvider, Provider adsManagerProvider) {
        this.contextProvider = contextProvider;
        this.localStorageProvider = localStorageProvider;
        this.storekitManagerProvider = storekitManagerProvider;
        this.adsManagerProvider = adsManagerProvider;
    }

    @Override
    public AppInitializer get() {
        // Providers are read in argument order, Context, LocalStorage, StorekitManager and then
        // AdsManager, and each cast throws ClassCastException on a mismatched type.
        return provideAppInitializer((Context) contextProvider.get(), (LocalStorage) localStorageProvider.get(), (StorekitManager) storekitManagerProvider.get(), (AdsManager) adsManagerProvider.get());
    }

    public static AppModule_ProvideAppInitializerFactory create(Provider contextProvider, Provider localStorageProvider, Provider storekitManagerProvider, Provider adsManagerProvider) {
        return new AppModule_ProvideAppInitializerFactory(contextProvider, localStorageProvider, storekitManagerProvider, adsManagerProvider);
    }

    /**
     * AppModule does the construction, and a null check (Preconditions.checkNotNullFromProvides) is applied before the result is returned.
     */
    public static AppInitializer provideAppInitializer(Context context, LocalStorage localStorage, StorekitManager storekitManager, AdsManager adsManager) {
        AppInitializer initializer = AppModule.INSTANCE.provideAppInitializer(context, localStorage, storekitManager, adsManager);
        Preconditions.checkNotNullFromProvides(initializer);
        return initializer;
    }
}
