package co.garrebex.weather_radar.di;

import Gb.c_2;

import Ob.a_2;

import co.garrebex.weather_radar.data.remote.api.ForecastApiService;
import co.garrebex.weather_radar.model.repository.ForecastRepository;

import q9.b_2;

/**
 * This provides the ForecastRepository interface type; the concrete class is chosen inside
 * AppModule, not here.
 */
public final class AppModule_ForecastRepositoryFactory implements c_2 {
    private final a_2 forecastApiServiceProvider;

    public AppModule_ForecastRepositoryFactory(a_2 forecastApiServiceProvider) {
        this.forecastApiServiceProvider = forecastApiServiceProvider;
    }

    @Override
    public ForecastRepository get() {
        // The API service is looked up again on each get, so the provider decides whether one
        // instance is shared.
        return forecastRepository((ForecastApiService) forecastApiServiceProvider.get());
    }

    public static AppModule_ForecastRepositoryFactory create(a_2 forecastApiServiceProvider) {
        return new AppModule_ForecastRepositoryFactory(forecastApiServiceProvider);
    }

    public static ForecastRepository forecastRepository(ForecastApiService forecastApiService) {
        ForecastRepository repository = AppModule.INSTANCE.forecastRepository(forecastApiService);
        b_2.h(repository);
        return repository;
    }
}
