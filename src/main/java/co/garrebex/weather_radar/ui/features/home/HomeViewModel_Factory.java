/*
 * Builds HomeViewModel instances from two injected providers, one for local storage and one for
 * the ads manager. get resolves both providers on every call and passes the results to
 * newInstance, which calls the constructor directly.
 */
package co.garrebex.weather_radar.ui.features.home;

import co.garrebex.weather_radar.data.global.AdsManager;
import co.garrebex.weather_radar.data.local_storage.LocalStorage;

public final class HomeViewModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider localStorageProvider;

  private final javax.inject.Provider adsManagerProvider;

  public HomeViewModel_Factory(javax.inject.Provider localStorageProvider, javax.inject.Provider adsManagerProvider) {
    this.localStorageProvider = localStorageProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance((LocalStorage) this.localStorageProvider.get(), (AdsManager) this.adsManagerProvider.get());
  }

  public static HomeViewModel_Factory create(javax.inject.Provider localStorageProvider,
      javax.inject.Provider adsManagerProvider) {
    return new HomeViewModel_Factory(localStorageProvider, adsManagerProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold the dependencies can construct the
   * view model directly.
   */
  public static HomeViewModel newInstance(LocalStorage localStorage, AdsManager adsManager) {
    return new HomeViewModel(localStorage, adsManager);
  }
}
