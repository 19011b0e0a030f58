/*
 * Supplies MLStoreKit to Dagger from a Context provider, hands construction to AppModule.INSTANCE
 * and rejects a null result. The kit it yields is one of the three inputs of
 * AppModule_ProvideStorekitManagerFactory, alongside a Context and a LocalStorage.
 */
package co.garrebex.weather_radar.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

import co.garrebex.mlstorekit.MLStoreKit;

import dagger.internal.Preconditions;

public final class AppModule_ProvideStoreKitFactory implements Factory {
    private final Provider contextProvider;

    public AppModule_ProvideStoreKitFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MLStoreKit get() {
        // AppModule is called on every get(), so any sharing of the kit comes from scoping outside
        // this class.
        return provideStoreKit((Context) contextProvider.get());
    }

    public static AppModule_ProvideStoreKitFactory create(Provider contextProvider) {
        return new AppModule_ProvideStoreKitFactory(contextProvider);
    }

    /**
     * AppModule builds the MLStoreKit, and a null check (Preconditions.checkNotNullFromProvides) is applied before it is returned.
     */
    public static MLStoreKit provideStoreKit(Context context) {
        MLStoreKit kit = AppModule.INSTANCE.provideStoreKit(context);
        Preconditions.checkNotNullFromProvides(kit);
        return kit;
    }
}
