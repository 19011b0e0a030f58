package co.garrebex.weather_radar.data.local_storage;

import Gb.c_2;

import Ob.a_2;

import android.content.Context;

public final class LocalStorage_Factory implements c_2 {
    private final a_2 contextProvider;

    public LocalStorage_Factory(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalStorage get() {
        // Each call builds a new LocalStorage, using the context the provider returns at that
        // moment rather than one captured at construction.
        return newInstance((Context) contextProvider.get());
    }

    public static LocalStorage_Factory create(a_2 contextProvider) {
        return new LocalStorage_Factory(contextProvider);
    }

    public static LocalStorage newInstance(Context context) {
        return new LocalStorage(context);
    }
}
