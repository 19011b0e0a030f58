/*
 * Builds NotificationViewModel instances from providers of LocalStorage, ForecastRepository and
 * LocalizationManager. get takes one value from each provider and passes them to newInstance,
 * which invokes the constructor.
 */
package co.garrebex.weather_radar.ui.features.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

import co.garrebex.weather_radar.data.global.LocalizationManager;
import co.garrebex.weather_radar.data.local_storage.LocalStorage;
import co.garrebex.weather_radar.data.repository.ForecastRepository;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<ForecastRepository> forecastRepositoryProvider;

  private final Provider<LocalizationManager> localizationManagerProvider;

  /**
   * The parameter order here is storage, repository, localization. This differs from the forecast
   * factory, which takes localization before the repository, so callers passing providers by
   * position must follow this order.
   */
  public NotificationViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<ForecastRepository> forecastRepositoryProvider,
      Provider<LocalizationManager> localizationManagerProvider) {
    this.localStorageProvider = localStorageProvider;
    this.forecastRepositoryProvider = forecastRepositoryProvider;
    this.localizationManagerProvider = localizationManagerProvider;
  }

  /**
   * Each call returns a new view model built from fresh provider lookups.
   */
  @Override
  public NotificationViewModel get() {
    return newInstance(localStorageProvider.get(), forecastRepositoryProvider.get(), localizationManagerProvider.get());
  }

  public static NotificationViewModel_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<ForecastRepository> forecastRepositoryProvider,
      Provider<LocalizationManager> localizationManagerProvider) {
    return new NotificationViewModel_Factory(localStorageProvider, forecastRepositoryProvider, localizationManagerProvider);
  }

  /**
   * The arguments go straight to the NotificationViewModel constructor in the same order.
   */
  public static NotificationViewModel newInstance(LocalStorage localStorage,
      ForecastRepository forecastRepository, LocalizationManager localizationManager) {
    return new NotificationViewModel(localStorage, forecastRepository, localizationManager);
  }
}
