package co.garrebex.weather_radar.di;

import Gb.c_2;

import Ob.a_2;

import android.content.Context;

import co.garrebex.weather_radar.data.local_storage.LocalStorage;

import q9.b_2;

public final class AppModule_ProvideLocalStorageFactory implements c_2 {
    private final a_2 contextProvider;

    public AppModule_ProvideLocalStorageFactory(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalStorage get() {
        // Each get asks AppModule again with the provider's current context, and no LocalStorage
        // is kept here.
        return provideLocalStorage((Context) contextProvider.get());
    }

    public static AppModule_ProvideLocalStorageFactory create(a_2 contextProvider) {
        return new AppModule_ProvideLocalStorageFactory(contextProvider);
    }

    /**
     * This is static so it can be called without a factory, and b_2.h is applied before the result
     * is returned.
     */
    public static LocalStorage provideLocalStorage(Context context) {
        LocalStorage storage = AppModule.INSTANCE.provideLocalStorage(context);
        b_2.h(storage);
        return storage;
    }
}
