/*
 * Builds LocalStorage objects for Dagger from a Context provider. get() pulls a Context and passes
 * it to newInstance, which constructs a fresh LocalStorage every time, so this factory caches no
 * instance.
 */
package co.garrebex.weather_radar.data.local_storage;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

public final class LocalStorage_Factory implements Factory {
    private final Provider contextProvider;

    public LocalStorage_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalStorage get() {
        return newInstance((Context) contextProvider.get());
    }

    public static LocalStorage_Factory create(Provider contextProvider) {
        return new LocalStorage_Factory(contextProvider);
    }

    public static LocalStorage newInstance(Context context) {
        return new LocalStorage(context);
    }
}
