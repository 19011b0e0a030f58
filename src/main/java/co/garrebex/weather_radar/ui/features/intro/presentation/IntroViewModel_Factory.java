/*
 * Builds IntroViewModel instances from providers of local storage and a forecast use case. get
 * asks both providers on each call and hands the results to newInstance, which runs the
 * constructor.
 */
package co.garrebex.weather_radar.ui.features.intro.presentation;

import dagger.internal.Factory;

import co.garrebex.weather_radar.data.local_storage.LocalStorage;
import co.garrebex.weather_radar.model.usecase.ForecastUseCase;

public final class IntroViewModel_Factory implements Factory {
  private final javax.inject.Provider localStoreProvider;

  private final javax.inject.Provider forecastUseCaseProvider;

  public IntroViewModel_Factory(javax.inject.Provider localStoreProvider, javax.inject.Provider forecastUseCaseProvider) {
    this.localStoreProvider = localStoreProvider;
    this.forecastUseCaseProvider = forecastUseCaseProvider;
  }

  @Override
  public IntroViewModel get() {
    return newInstance((LocalStorage) localStoreProvider.get(), (ForecastUseCase) forecastUseCaseProvider.get());
  }

  public static IntroViewModel_Factory create(javax.inject.Provider localStoreProvider,
      javax.inject.Provider forecastUseCaseProvider) {
    return new IntroViewModel_Factory(localStoreProvider, forecastUseCaseProvider);
  }

  /**
   * Callers that already hold both dependencies can construct the view model here without going
   * through any provider.
   */
  public static IntroViewModel newInstance(LocalStorage localStore,
      ForecastUseCase forecastUseCase) {
    return new IntroViewModel(localStore, forecastUseCase);
  }
}
