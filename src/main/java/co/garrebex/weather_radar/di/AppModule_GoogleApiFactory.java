package co.garrebex.weather_radar.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import co.garrebex.weather_radar.data.api_service.GoogleMapApiService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AppModule_GoogleApiFactory implements Factory {
    private final Provider providerRetrofitProvider;

    public AppModule_GoogleApiFactory(Provider providerRetrofitProvider) {
        this.providerRetrofitProvider = providerRetrofitProvider;
    }

    @Override
    public GoogleMapApiService get() {
        // The provider is read on each call, and it decides whether the same Retrofit.Builder comes back every
        // time.
        return googleApi((Retrofit.Builder) providerRetrofitProvider.get());
    }

    public static AppModule_GoogleApiFactory create(Provider providerRetrofitProvider) {
        return new AppModule_GoogleApiFactory(providerRetrofitProvider);
    }

    /**
     * AppModule does the construction, and a null check (Preconditions.checkNotNullFromProvides) is applied before the service is returned.
     */
    public static GoogleMapApiService googleApi(Retrofit.Builder retrofit) {
        GoogleMapApiService service = AppModule.INSTANCE.googleApi(retrofit);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
