package co.garrebex.weather_radar.di;

import Gb.c_2;

import Ob.a_2;

import co.garrebex.weather_radar.data.remote.api.GoogleMapApiService;

import q9.b_2;

import td.Q_2;

public final class AppModule_GoogleApiFactory implements c_2 {
    private final a_2 providerRetrofitProvider;

    public AppModule_GoogleApiFactory(a_2 providerRetrofitProvider) {
        this.providerRetrofitProvider = providerRetrofitProvider;
    }

    @Override
    public GoogleMapApiService get() {
        // The provider is read on each call, and it decides whether the same Q_2 comes back every
        // time.
        return googleApi((Q_2) providerRetrofitProvider.get());
    }

    public static AppModule_GoogleApiFactory create(a_2 providerRetrofitProvider) {
        return new AppModule_GoogleApiFactory(providerRetrofitProvider);
    }

    /**
     * AppModule does the construction, and b_2.h is applied before the service is returned.
     */
    public static GoogleMapApiService googleApi(Q_2 retrofit) {
        GoogleMapApiService service = AppModule.INSTANCE.googleApi(retrofit);
        b_2.h(service);
        return service;
    }
}
