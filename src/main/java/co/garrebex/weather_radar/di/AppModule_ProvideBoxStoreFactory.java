package co.garrebex.weather_radar.di;

import Gb.c_2;

import Ob.a_2;

import android.content.Context;

import io.objectbox.BoxStore;

import q9.b_2;

public final class AppModule_ProvideBoxStoreFactory implements c_2 {
    private final a_2 contextProvider;

    public AppModule_ProvideBoxStoreFactory(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public BoxStore get() {
        // Every get asks AppModule again, and this factory does not hold on to the BoxStore it
        // returns.
        return provideBoxStore((Context) contextProvider.get());
    }

    public static AppModule_ProvideBoxStoreFactory create(a_2 contextProvider) {
        return new AppModule_ProvideBoxStoreFactory(contextProvider);
    }

    /**
     * b_2.h is applied to the store before it is returned.
     */
    public static BoxStore provideBoxStore(Context context) {
        BoxStore store = AppModule.INSTANCE.provideBoxStore(context);
        b_2.h(store);
        return store;
    }
}
