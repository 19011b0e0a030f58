/*
 * Supplies AdsManager to Dagger by reading a LocalStorage from its provider and delegating
 * construction to AppModule.INSTANCE.adsManager. The static adsManager method holds that call, so
 * it can run without a factory object, and it rejects a null result.
 */
package co.garrebex.weather_radar.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import co.garrebex.weather_radar.data.global.AdsManager;
import co.garrebex.weather_radar.data.local_storage.LocalStorage;

import dagger.internal.Preconditions;

public final class AppModule_AdsManagerFactory implements Factory {
    private final Provider localStorageProvider;

    public AppModule_AdsManagerFactory(Provider localStorageProvider) {
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public AdsManager get() {
        return adsManager((LocalStorage) localStorageProvider.get());
    }

    public static AppModule_AdsManagerFactory create(Provider localStorageProvider) {
        return new AppModule_AdsManagerFactory(localStorageProvider);
    }

    public static AdsManager adsManager(LocalStorage localStorage) {
        AdsManager manager = AppModule.INSTANCE.adsManager(localStorage);
        // Throws NullPointerException if AppModule returns null, so null never reaches the class
        // being injected.
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }
}
