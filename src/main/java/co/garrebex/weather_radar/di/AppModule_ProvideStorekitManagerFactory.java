/*
 * Supplies StorekitManager to Dagger by combining a Context, a LocalStorage and an MLStoreKit read
 * from three providers, then letting AppModule.INSTANCE build the manager. get() reads the
 * providers in that order and calls the static provideStorekitManager, which also works without a
 * factory instance. The manager made here is an input to AppModule_ProvideAppInitializerFactory.
 */
package co.garrebex.weather_radar.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

import co.garrebex.mlstorekit.MLStoreKit;
import co.garrebex.weather_radar.data.global.StorekitManager;
import co.garrebex.weather_radar.data.local_storage.LocalStorage;

import dagger.internal.Preconditions;

public final class AppModule_ProvideStorekitManagerFactory implements Factory {
    /**
     * The factory keeps providers rather than values, so each get() fetches whatever instances the
     * providers return at that time.
     */
    private final Provider contextProvider;
    private final Provider localStorageProvider;
    private final Provider mlStoreKitProvider;

    public AppModule_ProvideStorekitManagerFactory(Provider contextProvider, Provider localStorageProvider, Provider mlStoreKitProvider) {
        this.contextProvider = contextProvider;
        this.localStorageProvider = localStorageProvider;
        this.mlStoreKitProvider = mlStoreKitProvider;
    }

    @Override
    public StorekitManager get() {
        // Each provider result is cast to its expected type, and a mismatch throws
        // ClassCastException before AppModule is reached.
        return provideStorekitManager((Context) contextProvider.get(), (LocalStorage) localStorageProvider.get(), (MLStoreKit) mlStoreKitProvider.get());
    }

    public static AppModule_ProvideStorekitManagerFactory create(Provider contextProvider, Provider localStorageProvider, Provider mlStoreKitProvider) {
        return new AppModule_ProvideStorekitManagerFactory(contextProvider, localStorageProvider, mlStoreKitProvider);
    }

    /**
     * a null check (Preconditions.checkNotNullFromProvides) is applied to the manager before it is returned.
     */
    public static StorekitManager provideStorekitManager(Context context, LocalStorage localStorage, MLStoreKit mLStoreKit) {
        StorekitManager manager = AppModule.INSTANCE.provideStorekitManager(context, localStorage, mLStoreKit);
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }
}
