package co.garrebex.weather_radar.di;

import Gb.c_2;

import Ob.a_2;

import android.content.Context;

import co.garrebex.mlstorekit.MLStoreKit;
import co.garrebex.weather_radar.data.global.StorekitManager;
import co.garrebex.weather_radar.data.local_storage.LocalStorage;

import q9.b_2;

public final class AppModule_ProvideStorekitManagerFactory implements c_2 {
    private final a_2 contextProvider;
    private final a_2 localStorageProvider;
    private final a_2 mlStoreKitProvider;

    /**
     * The order is context, local storage, then store kit. get casts each provider's result in
     * that same order, so a swap compiles but fails at runtime.
     */
    public AppModule_ProvideStorekitManagerFactory(a_2 contextProvider, a_2 localStorageProvider, a_2 mlStoreKitProvider) {
        this.contextProvider = contextProvider;
        this.localStorageProvider = localStorageProvider;
        this.mlStoreKitProvider = mlStoreKitProvider;
    }

    @Override
    public StorekitManager get() {
        // All three providers are read on every call, and this factory caches nothing, so each
        // call goes to AppModule again.
        return provideStorekitManager((Context) contextProvider.get(), (LocalStorage) localStorageProvider.get(), (MLStoreKit) mlStoreKitProvider.get());
    }

    public static AppModule_ProvideStorekitManagerFactory create(a_2 contextProvider, a_2 localStorageProvider, a_2 mlStoreKitProvider) {
        return new AppModule_ProvideStorekitManagerFactory(contextProvider, localStorageProvider, mlStoreKitProvider);
    }

    /**
     * b_2.h is applied to the manager before it is returned.
     */
    public static StorekitManager provideStorekitManager(Context context, LocalStorage localStorage, MLStoreKit mLStoreKit) {
        StorekitManager manager = AppModule.INSTANCE.provideStorekitManager(context, localStorage, mLStoreKit);
        b_2.h(manager);
        return manager;
    }
}
