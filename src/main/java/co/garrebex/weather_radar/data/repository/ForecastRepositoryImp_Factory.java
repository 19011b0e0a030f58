/*
 * Creates ForecastRepositoryImp instances for Dagger from a ForecastApiService provider. create()
 * only wraps the provider, while get() reads it and hands the service to newInstance, which builds
 * a new repository on every call.
 */
package co.garrebex.weather_radar.data.repository;

import dagger.internal.Factory;

import co.garrebex.weather_radar.data.remote.api.ForecastApiService;

public final class ForecastRepositoryImp_Factory implements Factory {
    private final javax.inject.Provider forecastApiServiceProvider;

    public ForecastRepositoryImp_Factory(javax.inject.Provider forecastApiServiceProvider) {
        this.forecastApiServiceProvider = forecastApiServiceProvider;
    }

    @Override
    public ForecastRepositoryImp get() {
        // The raw provider result is cast here, so a provider that yields anything but a
        // ForecastApiService fails with ClassCastException.
        return newInstance((ForecastApiService) forecastApiServiceProvider.get());
    }

    public static ForecastRepositoryImp_Factory create(javax.inject.Provider forecastApiServiceProvider) {
        return new ForecastRepositoryImp_Factory(forecastApiServiceProvider);
    }

    public static ForecastRepositoryImp newInstance(ForecastApiService forecastApiService) {
        return new ForecastRepositoryImp(forecastApiService);
    }
}
