package co.garrebex.weather_radar.di;

import Gb.c_2;

import Ob.a_2;

import android.content.Context;

import co.garrebex.mlstorekit.MLStoreKit;

import q9.b_2;

public final class AppModule_ProvideStoreKitFactory implements c_2 {
    private final a_2 contextProvider;

    public AppModule_ProvideStoreKitFactory(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MLStoreKit get() {
        // The context is read from its provider on each call, and no MLStoreKit is kept here.
        return provideStoreKit((Context) contextProvider.get());
    }

    public static AppModule_ProvideStoreKitFactory create(a_2 contextProvider) {
        return new AppModule_ProvideStoreKitFactory(contextProvider);
    }

    /**
     * AppModule builds the MLStoreKit, and b_2.h is applied before it is returned.
     */
    public static MLStoreKit provideStoreKit(Context context) {
        MLStoreKit kit = AppModule.INSTANCE.provideStoreKit(context);
        b_2.h(kit);
        return kit;
    }
}
