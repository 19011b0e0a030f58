package co.garrebex.weather_radar.di;

import Gb.c_2;

import Ob.a_2;

import co.garrebex.weather_radar.data.remote.api.ForecastApiService;

import q9.b_2;

import td.Q_2;

public final class AppModule_ForecastApiFactory implements c_2 {
    private final a_2 provideRetrofitProvider;

    public AppModule_ForecastApiFactory(a_2 provideRetrofitProvider) {
        this.provideRetrofitProvider = provideRetrofitProvider;
    }

    @Override
    public ForecastApiService get() {
        // The provided object must be a Q_2, or this cast fails.
        return forecastApi((Q_2) provideRetrofitProvider.get());
    }

    public static AppModule_ForecastApiFactory create(a_2 provideRetrofitProvider) {
        return new AppModule_ForecastApiFactory(provideRetrofitProvider);
    }

    /**
     * AppModule builds the service from the given Q_2, and b_2.h is applied to it before it is
     * returned.
     */
    public static ForecastApiService forecastApi(Q_2 retrofit) {
        ForecastApiService service = AppModule.INSTANCE.forecastApi(retrofit);
        b_2.h(service);
        return service;
    }
}
