/*
 * Builds SplashViewModel instances for Dagger from an AppInitializer provider and a LocalStorage
 * provider. create() only stores the providers. get() resolves both on each call and passes them
 * to newInstance, which calls the constructor.
 */
package co.garrebex.weather_radar.ui.features.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import co.garrebex.weather_radar.data.global.AppInitializer;
import co.garrebex.weather_radar.data.local_storage.LocalStorage;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<AppInitializer> appInitializerProvider;

  private final Provider<LocalStorage> localStorageProvider;

  public SplashViewModel_Factory(Provider<AppInitializer> appInitializerProvider,
      Provider<LocalStorage> localStorageProvider) {
    this.appInitializerProvider = appInitializerProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public SplashViewModel get() {
    // The providers are resolved in argument order, AppInitializer first, and every call returns a
    // new view model.
    return newInstance(appInitializerProvider.get(), localStorageProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<AppInitializer> appInitializerProvider,
      Provider<LocalStorage> localStorageProvider) {
    return new SplashViewModel_Factory(appInitializerProvider, localStorageProvider);
  }

  /**
   * Takes ready dependencies instead of providers, so a caller can build the view model without
   * Dagger.
   */
  public static SplashViewModel newInstance(AppInitializer appInitializer,
      LocalStorage localStorage) {
    return new SplashViewModel(appInitializer, localStorage);
  }
}
