/*
 * Builds WebViewModel instances for Dagger. get pulls a LocalStorage, a ForecastUseCase and an
 * AdsManager from the three stored providers and hands them to newInstance, which calls the
 * constructor. create only stores the providers, so nothing is resolved until get runs, and each
 * call to get asks every provider again.
 */
package co.garrebex.weather_radar.ui.features.webview.presentation;

import dagger.internal.Factory;
import javax.inject.Provider;

import co.garrebex.weather_radar.data.global.AdsManager;
import co.garrebex.weather_radar.data.local_storage.LocalStorage;
import co.garrebex.weather_radar.model.usecase.ForecastUseCase;

public final class WebViewModel_Factory implements Factory {
  /**
   * These are raw Provider types, so the casts in get rely on each provider yielding its matching
   * dependency type, and a wrong type fails only when get is called.
   */
  private final Provider localStorageProvider;

  private final Provider forecastUseCaseProvider;

  private final Provider adsManagerProvider;

  public WebViewModel_Factory(Provider localStorageProvider,
      Provider forecastUseCaseProvider,
      Provider adsManagerProvider) {
    this.localStorageProvider = localStorageProvider;
    this.forecastUseCaseProvider = forecastUseCaseProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public WebViewModel get() {
    return newInstance((LocalStorage) localStorageProvider.get(), (ForecastUseCase) forecastUseCaseProvider.get(),
        (AdsManager) adsManagerProvider.get());
  }

  public static WebViewModel_Factory create(Provider localStorageProvider,
      Provider forecastUseCaseProvider,
      Provider adsManagerProvider) {
    return new WebViewModel_Factory(localStorageProvider, forecastUseCaseProvider, adsManagerProvider);
  }

  /**
   * Builds the model directly when the three dependencies are already at hand, with no providers
   * involved.
   */
  public static WebViewModel newInstance(LocalStorage localStorage,
      ForecastUseCase forecastUseCase, AdsManager adsManager) {
    return new WebViewModel(localStorage, forecastUseCase, adsManager);
  }
}
