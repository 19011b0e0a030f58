/*
 * Creates NotificationViewModel instances for dependency injection by drawing a LocalStorage and a
 * ForecastUseCase from two Providers on each get() and passing them, in that order, to the view
 * model's constructor through newInstance.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import co.garrebex.weather_radar.data.local_storage.LocalStorage;
import co.garrebex.weather_radar.model.usecase.ForecastUseCase;

public final class NotificationViewModel_Factory implements Factory {
  private final Provider localStorageProvider;

  private final Provider forecastUseCaseProvider;

  public NotificationViewModel_Factory(Provider localStorageProvider,
      Provider forecastUseCaseProvider) {
    this.localStorageProvider = localStorageProvider;
    this.forecastUseCaseProvider = forecastUseCaseProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Both providers are queried afresh on every call, so each get() returns a new view model; a
    // provider yielding the wrong type throws ClassCastException.
    return newInstance((LocalStorage) localStorageProvider.get(), (ForecastUseCase) forecastUseCaseProvider.get());
  }

  public static NotificationViewModel_Factory create(Provider localStorageProvider,
      Provider forecastUseCaseProvider) {
    return new NotificationViewModel_Factory(localStorageProvider, forecastUseCaseProvider);
  }

  public static NotificationViewModel newInstance(LocalStorage localStorage,
      ForecastUseCase forecastUseCase) {
    return new NotificationViewModel(localStorage, forecastUseCase);
  }
}
