package co.garrebex.weather_radar.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

import co.garrebex.weather_radar.data.local_storage.LocalStorage;

import dagger.internal.Preconditions;

public final class AppModule_ProvideLocalStorageFactory implements Factory {
    private final Provider contextProvider;

    public AppModule_ProvideLocalStorageFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalStorage get() {
        // Each get asks AppModule again with the provider's current context, and no LocalStorage
        // is kept here.
        return provideLocalStorage((Context) contextProvider.get());
    }

    public static AppModule_ProvideLocalStorageFactory create(Provider contextProvider) {
        return new AppModule_ProvideLocalStorageFactory(contextProvider);
    }

    /**
     * This is static so it can be called without a factory, and a null check (Preconditions.checkNotNullFromProvides) is applied before the result
     * is returned.
     */
    public static LocalStorage provideLocalStorage(Context context) {
        LocalStorage storage = AppModule.INSTANCE.provideLocalStorage(context);
        Preconditions.checkNotNullFromProvides(storage);
        return storage;
    }
}
