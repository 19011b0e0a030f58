package co.garrebex.weather_radar.di;

import Gb.c_2;

import Ob.a_2;

import android.content.Context;

import co.garrebex.weather_radar.data.global.AdsManager;
import co.garrebex.weather_radar.data.global.AppInitializer;
import co.garrebex.weather_radar.data.global.StorekitManager;
import co.garrebex.weather_radar.data.local_storage.LocalStorage;

import q9.b_2;

public final class AppModule_ProvideAppInitializerFactory implements c_2 {
    private final a_2 contextProvider;
    private final a_2 localStorageProvider;
    private final a_2 storekitManagerProvider;
    private final a_2 adsManagerProvider;

    /**
     * The order is context, local storage, storekit manager, then ads manager. Create and get rely
     * on this same order, and a swap compiles but makes the casts in get fail.
     */
    public AppModule_ProvideAppInitializerFactory(a_2 contextProvider, a_2 localStorageProvider, a_2 storekitManagerProvider, a_2 adsManagerProvider) {
        this.contextProvider = contextProvider;
        this.localStorageProvider = localStorageProvider;
        this.storekitManagerProvider = storekitManagerProvider;
        this.adsManagerProvider = adsManagerProvider;
    }

    @Override
    public AppInitializer get() {
        // All four providers are read on every call, from left to right, so any provider that
        // builds new objects does so each time.
        return provideAppInitializer((Context) contextProvider.get(), (LocalStorage) localStorageProvider.get(), (StorekitManager) storekitManagerProvider.get(), (AdsManager) adsManagerProvider.get());
    }

    public static AppModule_ProvideAppInitializerFactory create(a_2 contextProvider, a_2 localStorageProvider, a_2 storekitManagerProvider, a_2 adsManagerProvider) {
        return new AppModule_ProvideAppInitializerFactory(contextProvider, localStorageProvider, storekitManagerProvider, adsManagerProvider);
    }

    /**
     * AppModule does the construction, and b_2.h is applied before the result is returned.
     */
    public static AppInitializer provideAppInitializer(Context context, LocalStorage localStorage, StorekitManager storekitManager, AdsManager adsManager) {
        AppInitializer initializer = AppModule.INSTANCE.provideAppInitializer(context, localStorage, storekitManager, adsManager);
        b_2.h(initializer);
        return initializer;
    }
}
