/*
 * Builds SearchViewModel instances from a LocalStorage provider and a ForecastRepository provider:
 * get reads one value from each and passes both to newInstance, which calls the constructor.
 */
package co.garrebex.weather_radar.ui.features.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import co.garrebex.weather_radar.data.local_storage.LocalStorage;
import co.garrebex.weather_radar.data.repository.ForecastRepository;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<ForecastRepository> forecastRepositoryProvider;

  public SearchViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<ForecastRepository> forecastRepositoryProvider) {
    this.localStorageProvider = localStorageProvider;
    this.forecastRepositoryProvider = forecastRepositoryProvider;
  }

  /**
   * Returns a new SearchViewModel per call, with storage fetched before the repository.
   */
  @Override
  public SearchViewModel get() {
    return newInstance(localStorageProvider.get(), forecastRepositoryProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<ForecastRepository> forecastRepositoryProvider) {
    return new SearchViewModel_Factory(localStorageProvider, forecastRepositoryProvider);
  }

  /**
   * A static path for callers that hold concrete objects; the argument order mirrors the
   * SearchViewModel constructor.
   */
  public static SearchViewModel newInstance(LocalStorage localStorage,
      ForecastRepository forecastRepository) {
    return new SearchViewModel(localStorage, forecastRepository);
  }
}
