package co.garrebex.weather_radar.ui.features.webview.presentation;

import Gb.c_2;
import Ob.a_2;

import co.garrebex.weather_radar.data.global.AdsManager;
import co.garrebex.weather_radar.data.local_storage.LocalStorage;
import co.garrebex.weather_radar.model.usecase.ForecastUseCase;

/**
 * Builds a WebViewModel from three providers. Each get() resolves all three again and constructs a
 * new model.
 */
public final class WebViewModel_Factory implements c_2 {
  private final a_2 localStorageProvider;

  private final a_2 forecastUseCaseProvider;

  private final a_2 adsManagerProvider;

  public WebViewModel_Factory(a_2 localStorageProvider,
      a_2 forecastUseCaseProvider,
      a_2 adsManagerProvider) {
    this.localStorageProvider = localStorageProvider;
    this.forecastUseCaseProvider = forecastUseCaseProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public WebViewModel get() {
    // The casts are unchecked. A provider bound to the wrong type fails here with
    // ClassCastException, not at factory creation. Argument order must match the WebViewModel
    // constructor.
    return newInstance((LocalStorage) localStorageProvider.get(), (ForecastUseCase) forecastUseCaseProvider.get(),
        (AdsManager) adsManagerProvider.get());
  }

  public static WebViewModel_Factory create(a_2 localStorageProvider,
      a_2 forecastUseCaseProvider,
      a_2 adsManagerProvider) {
    return new WebViewModel_Factory(localStorageProvider, forecastUseCaseProvider, adsManagerProvider);
  }

  /**
   * Lets callers construct the model from dependencies they have already resolved, without
   * providers.
   */
  public static WebViewModel newInstance(LocalStorage localStorage,
      ForecastUseCase forecastUseCase, AdsManager adsManager) {
    return new WebViewModel(localStorage, forecastUseCase, adsManager);
  }
}
