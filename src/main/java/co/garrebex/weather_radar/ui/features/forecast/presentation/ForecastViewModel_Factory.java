/*
 * Builds ForecastViewModel instances for Dagger from two providers. The get method asks each
 * provider for a value and passes both to newInstance, which calls the constructor directly, so
 * each get returns a new view model. The create method only wraps the providers, and nothing is
 * fetched until get runs.
 */
package co.garrebex.weather_radar.ui.features.forecast.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import co.garrebex.weather_radar.data.local_storage.LocalStorage;
import co.garrebex.weather_radar.model.usecase.ForecastUseCase;

public final class ForecastViewModel_Factory implements Factory {
    private final Provider localStorageProvider;
    private final Provider forecastUseCaseProvider;

    public ForecastViewModel_Factory(Provider localStorageProvider, Provider forecastUseCaseProvider) {
        this.localStorageProvider = localStorageProvider;
        this.forecastUseCaseProvider = forecastUseCaseProvider;
    }

    @Override
    public ForecastViewModel get() {
        // The providers are queried in argument order, local storage first. A provider that yields
        // another type throws ClassCastException here.
        return newInstance((LocalStorage) this.localStorageProvider.get(), (ForecastUseCase) this.forecastUseCaseProvider.get());
    }

    public static ForecastViewModel_Factory create(Provider localStorageProvider, Provider forecastUseCaseProvider) {
        return new ForecastViewModel_Factory(localStorageProvider, forecastUseCaseProvider);
    }

    public static ForecastViewModel newInstance(LocalStorage localStorage, ForecastUseCase forecastUseCase) {
        return new ForecastViewModel(localStorage, forecastUseCase);
    }
}
