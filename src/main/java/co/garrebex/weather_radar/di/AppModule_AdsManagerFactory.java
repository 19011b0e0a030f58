package co.garrebex.weather_radar.di;

import Gb.c_2;

import Ob.a_2;

import co.garrebex.weather_radar.data.global.AdsManager;
import co.garrebex.weather_radar.data.local_storage.LocalStorage;

import q9.b_2;

public final class AppModule_AdsManagerFactory implements c_2 {
    private final a_2 localStorageProvider;

    public AppModule_AdsManagerFactory(a_2 localStorageProvider) {
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public AdsManager get() {
        // The LocalStorage is taken from the provider on every call, and no AdsManager is cached
        // here.
        return adsManager((LocalStorage) localStorageProvider.get());
    }

    public static AppModule_AdsManagerFactory create(a_2 localStorageProvider) {
        return new AppModule_AdsManagerFactory(localStorageProvider);
    }

    /**
     * This can be used without a factory instance; AppModule does the actual construction.
     */
    public static AdsManager adsManager(LocalStorage localStorage) {
        AdsManager manager = AppModule.INSTANCE.adsManager(localStorage);
        b_2.h(manager);
        return manager;
    }
}
