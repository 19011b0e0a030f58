/*
 * Builds ForecastViewModel instances from three injected providers. The constructor or create
 * stores the providers, and get pulls one value from each and passes them to newInstance, which
 * calls the view model constructor. newInstance can also be called directly with ready values,
 * which bypasses the providers.
 */
package co.garrebex.weather_radar.ui.features.forecast;

import dagger.internal.Factory;

import javax.inject.Provider;

import co.garrebex.weather_radar.data.global.LocalizationManager;
import co.garrebex.weather_radar.data.local_storage.LocalStorage;
import co.garrebex.weather_radar.data.repository.ForecastRepository;

public final class ForecastViewModel_Factory implements Factory<ForecastViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<LocalizationManager> localizationManagerProvider;

  private final Provider<ForecastRepository> forecastRepositoryProvider;

  public ForecastViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<ForecastRepository> forecastRepositoryProvider) {
    this.localStorageProvider = localStorageProvider;
    this.localizationManagerProvider = localizationManagerProvider;
    this.forecastRepositoryProvider = forecastRepositoryProvider;
  }

  /**
   * Each call asks all three providers again. Whether the view model shares its storage,
   * localization and repository objects with others depends on what those providers return.
   */
  @Override
  public ForecastViewModel get() {
    return newInstance(localStorageProvider.get(), localizationManagerProvider.get(), forecastRepositoryProvider.get());
  }

  public static ForecastViewModel_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<LocalizationManager> localizationManagerProvider,
      Provider<ForecastRepository> forecastRepositoryProvider) {
    return new ForecastViewModel_Factory(localStorageProvider, localizationManagerProvider, forecastRepositoryProvider);
  }

  /**
   * The argument order must match the ForecastViewModel constructor.
   */
  public static ForecastViewModel newInstance(LocalStorage localStorage,
      LocalizationManager localizationManager, ForecastRepository forecastRepository) {
    return new ForecastViewModel(localStorage, localizationManager, forecastRepository);
  }
}
