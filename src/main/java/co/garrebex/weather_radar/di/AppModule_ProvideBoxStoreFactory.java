/*
 * Supplies the ObjectBox BoxStore to Dagger. get() reads a Context, and provideBoxStore asks
 * AppModule.INSTANCE to build the store. This factory caches nothing, so keeping one store per app
 * depends on the scoping Dagger applies around it.
 */
package co.garrebex.weather_radar.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

import io.objectbox.BoxStore;

import dagger.internal.Preconditions;

public final class AppModule_ProvideBoxStoreFactory implements Factory {
    private final Provider contextProvider;

    public AppModule_ProvideBoxStoreFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public BoxStore get() {
        // Each get() reads the Context provider afresh and makes a new call into AppModule.
        return provideBoxStore((Context) contextProvider.get());
    }

    public static AppModule_ProvideBoxStoreFactory create(Provider contextProvider) {
        return new AppModule_ProvideBoxStoreFactory(contextProvider);
    }

    /**
     * a null check (Preconditions.checkNotNullFromProvides) is applied to the store before it is returned.
     */
    public static BoxStore provideBoxStore(Context context) {
        BoxStore store = AppModule.INSTANCE.provideBoxStore(context);
        Preconditions.checkNotNullFromProvides(store);
        return store;
    }
}
