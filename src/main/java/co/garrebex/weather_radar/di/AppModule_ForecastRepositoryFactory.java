/*
 * Supplies the ForecastRepository interface to Dagger. get() reads a ForecastApiService from its
 * provider and passes it to forecastRepository, which lets AppModule.INSTANCE choose and build the
 * implementation. Nothing is cached, so each get() asks AppModule again.
 */
package co.garrebex.weather_radar.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import co.garrebex.weather_radar.data.remote.api.ForecastApiService;
import co.garrebex.weather_radar.model.repository.ForecastRepository;

import dagger.internal.Preconditions;

public final class AppModule_ForecastRepositoryFactory implements Factory {
    private final Provider forecastApiServiceProvider;

    public AppModule_ForecastRepositoryFactory(Provider forecastApiServiceProvider) {
        this.forecastApiServiceProvider = forecastApiServiceProvider;
    }

    @Override
    public ForecastRepository get() {
        return forecastRepository((ForecastApiService) forecastApiServiceProvider.get());
    }

    public static AppModule_ForecastRepositoryFactory create(Provider forecastApiServiceProvider) {
        return new AppModule_ForecastRepositoryFactory(forecastApiServiceProvider);
    }

    public static ForecastRepository forecastRepository(ForecastApiService forecastApiService) {
        ForecastRepository repository = AppModule.INSTANCE.forecastRepository(forecastApiService);
        // A null from AppModule stops here with a NullPointerException instead of being injected.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
