package co.garrebex.weather_radar.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import co.garrebex.weather_radar.data.remote.api.ForecastApiService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AppModule_ForecastApiFactory implements Factory {
    private final Provider provideRetrofitProvider;

    public AppModule_ForecastApiFactory(Provider provideRetrofitProvider) {
        this.provideRetrofitProvider = provideRetrofitProvider;
    }

    @Override
    public ForecastApiService get() {
        // The provided object must be a Retrofit.Builder, or this cast fails.
        return forecastApi((Retrofit.Builder) provideRetrofitProvider.get());
    }

    public static AppModule_ForecastApiFactory create(Provider provideRetrofitProvider) {
        return new AppModule_ForecastApiFactory(provideRetrofitProvider);
    }

    /**
     * AppModule builds the service from the given Retrofit.Builder, and a null check (Preconditions.checkNotNullFromProvides) is applied to it before it is
     * returned.
     */
    public static ForecastApiService forecastApi(Retrofit.Builder retrofit) {
        ForecastApiService service = AppModule.INSTANCE.forecastApi(retrofit);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
