package co.garrebex.weather_radar.ui.features.forecast;

import B4.c_2;

import J4.a_2;

import co.garrebex.weather_radar.data.global.LocalizationManager;
import co.garrebex.weather_radar.data.local_storage.LocalStorage;
import co.garrebex.weather_radar.data.repository.ForecastRepository;

/**
 * Builds ForecastViewModel from three providers and holds no other state.
 */
public final class ForecastViewModel_Factory implements c_2<ForecastViewModel> {
  private final a_2<LocalStorage> localStorageProvider;

  private final a_2<LocalizationManager> localizationManagerProvider;

  private final a_2<ForecastRepository> forecastRepositoryProvider;

  /**
   * Providers are stored without null checks, so a null one fails with NullPointerException only
   * when get() runs.
   */
  public ForecastViewModel_Factory(a_2<LocalStorage> localStorageProvider,
      a_2<LocalizationManager> localizationManagerProvider,
      a_2<ForecastRepository> forecastRepositoryProvider) {
    this.localStorageProvider = localStorageProvider;
    this.localizationManagerProvider = localizationManagerProvider;
    this.forecastRepositoryProvider = forecastRepositoryProvider;
  }

  @Override
  public ForecastViewModel get() {
    // Each call asks every provider again and returns a new ViewModel. Arguments are fetched left
    // to right and must match the constructor order.
    return newInstance(localStorageProvider.get(), localizationManagerProvider.get(), forecastRepositoryProvider.get());
  }

  public static ForecastViewModel_Factory create(a_2<LocalStorage> localStorageProvider,
      a_2<LocalizationManager> localizationManagerProvider,
      a_2<ForecastRepository> forecastRepositoryProvider) {
    return new ForecastViewModel_Factory(localStorageProvider, localizationManagerProvider, forecastRepositoryProvider);
  }

  public static ForecastViewModel newInstance(LocalStorage localStorage,
      LocalizationManager localizationManager, ForecastRepository forecastRepository) {
    return new ForecastViewModel(localStorage, localizationManager, forecastRepository);
  }
}
