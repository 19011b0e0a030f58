package co.garrebex.weather_radar.ui.features.search;

import B4.c_2;

import J4.a_2;

import co.garrebex.weather_radar.data.local_storage.LocalStorage;
import co.garrebex.weather_radar.data.repository.ForecastRepository;

public final class SearchViewModel_Factory implements c_2<SearchViewModel> {
  private final a_2<LocalStorage> localStorageProvider;

  private final a_2<ForecastRepository> forecastRepositoryProvider;

  public SearchViewModel_Factory(a_2<LocalStorage> localStorageProvider,
      a_2<ForecastRepository> forecastRepositoryProvider) {
    this.localStorageProvider = localStorageProvider;
    this.forecastRepositoryProvider = forecastRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // Each call fetches both providers anew and returns a new SearchViewModel. No instance is
    // reused.
    return newInstance(localStorageProvider.get(), forecastRepositoryProvider.get());
  }

  public static SearchViewModel_Factory create(a_2<LocalStorage> localStorageProvider,
      a_2<ForecastRepository> forecastRepositoryProvider) {
    return new SearchViewModel_Factory(localStorageProvider, forecastRepositoryProvider);
  }

  /**
   * This path constructs directly without providers. Argument order mirrors the SearchViewModel
   * constructor.
   */
  public static SearchViewModel newInstance(LocalStorage localStorage,
      ForecastRepository forecastRepository) {
    return new SearchViewModel(localStorage, forecastRepository);
  }
}
