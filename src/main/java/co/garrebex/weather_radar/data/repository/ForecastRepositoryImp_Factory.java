package co.garrebex.weather_radar.data.repository;

import Gb.c_2;

import co.garrebex.weather_radar.data.remote.api.ForecastApiService;

public final class ForecastRepositoryImp_Factory implements c_2 {
    private final Ob.a_2 forecastApiServiceProvider;

    public ForecastRepositoryImp_Factory(Ob.a_2 forecastApiServiceProvider) {
        this.forecastApiServiceProvider = forecastApiServiceProvider;
    }

    @Override
    public ForecastRepositoryImp get() {
        // The provider is read on every get, so each call yields a new ForecastRepositoryImp; the
        // cast fails if the provider supplies another type.
        return newInstance((ForecastApiService) forecastApiServiceProvider.get());
    }

    public static ForecastRepositoryImp_Factory create(Ob.a_2 forecastApiServiceProvider) {
        return new ForecastRepositoryImp_Factory(forecastApiServiceProvider);
    }

    public static ForecastRepositoryImp newInstance(ForecastApiService forecastApiService) {
        return new ForecastRepositoryImp(forecastApiService);
    }
}
