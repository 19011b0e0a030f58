/*
 * Supplies a Retrofit.Builder to Dagger with no inputs; the API service factories cast their
 * provider results to this type. create() returns the single factory from InstanceHolder.
 */
package co.garrebex.weather_radar.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory {
    @Override
    public Retrofit.Builder get() {
        return provideRetrofit();
    }

    public static AppModule_ProvideRetrofitFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Each call asks AppModule for a Retrofit.Builder again, and a null check (Preconditions.checkNotNullFromProvides) is applied before it is returned.
     */
    public static Retrofit.Builder provideRetrofit() {
        Retrofit.Builder retrofit = AppModule.INSTANCE.provideRetrofit();
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }

    /**
     * INSTANCE is created when getInstance first triggers class initialization, and the JVM
     * creates it only once.
     */
    public static final class InstanceHolder {
        private static final AppModule_ProvideRetrofitFactory INSTANCE = new AppModule_ProvideRetrofitFactory();

        private InstanceHolder() {}

        public static AppModule_ProvideRetrofitFactory getInstance() {
            return INSTANCE;
        }
    }
}
