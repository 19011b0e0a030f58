/*
 * Builds SearchViewModel instances for Dagger. create() only wraps the two providers, so nothing
 * is resolved at that point. get() pulls a LocalStorage and a ForecastUseCase from the providers
 * and hands them to newInstance, which calls the constructor directly.
 */
package co.garrebex.weather_radar.ui.features.search.presentation;

import co.garrebex.weather_radar.data.local_storage.LocalStorage;
import co.garrebex.weather_radar.model.usecase.ForecastUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
    private final Provider<LocalStorage> localStorageProvider;

    private final Provider<ForecastUseCase> forecastUseCaseProvider;

    public SearchViewModel_Factory(Provider<LocalStorage> localStorageProvider,
            Provider<ForecastUseCase> forecastUseCaseProvider) {
        this.localStorageProvider = localStorageProvider;
        this.forecastUseCaseProvider = forecastUseCaseProvider;
    }

    @Override
    public SearchViewModel get() {
        // Each call asks both providers again, LocalStorage first because Java evaluates arguments
        // left to right. Every call returns a new view model; whether the dependencies are shared
        // depends on the providers' own scope.
        return newInstance(localStorageProvider.get(), forecastUseCaseProvider.get());
    }

    public static SearchViewModel_Factory create(Provider<LocalStorage> localStorageProvider,
            Provider<ForecastUseCase> forecastUseCaseProvider) {
        return new SearchViewModel_Factory(localStorageProvider, forecastUseCaseProvider);
    }

    /**
     * Takes ready dependencies rather than providers, so it builds a view model without any
     * provider lookup.
     */
    public static SearchViewModel newInstance(LocalStorage localStorage,
            ForecastUseCase forecastUseCase) {
        return new SearchViewModel(localStorage, forecastUseCase);
    }
}
