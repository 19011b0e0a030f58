/*
 * Builds ForecastUseCase objects for dependency injection from two providers: one for
 * ForecastRepository and one for GoogleServiceRepository. create only wraps the providers in a
 * factory. get asks each provider for an instance and hands both to newInstance, which calls the
 * ForecastUseCase constructor.
 */
package co.garrebex.weather_radar.model.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import co.garrebex.weather_radar.model.repository.ForecastRepository;
import co.garrebex.weather_radar.model.repository.GoogleServiceRepository;

public final class ForecastUseCase_Factory implements Factory<ForecastUseCase> {
  private final Provider<ForecastRepository> forecastRepositoryProvider;

  private final Provider<GoogleServiceRepository> googleServiceRepositoryProvider;

  public ForecastUseCase_Factory(Provider<ForecastRepository> forecastRepositoryProvider,
      Provider<GoogleServiceRepository> googleServiceRepositoryProvider) {
    this.forecastRepositoryProvider = forecastRepositoryProvider;
    this.googleServiceRepositoryProvider = googleServiceRepositoryProvider;
  }

  /**
   * Each call pulls fresh values from both providers and builds a new use case. Nothing is cached
   * here, so any reuse of objects depends on what the providers return.
   */
  @Override
  public ForecastUseCase get() {
    return newInstance(forecastRepositoryProvider.get(), googleServiceRepositoryProvider.get());
  }

  public static ForecastUseCase_Factory create(
      Provider<ForecastRepository> forecastRepositoryProvider,
      Provider<GoogleServiceRepository> googleServiceRepositoryProvider) {
    return new ForecastUseCase_Factory(forecastRepositoryProvider, googleServiceRepositoryProvider);
  }

  public static ForecastUseCase newInstance(ForecastRepository forecastRepository,
      GoogleServiceRepository googleServiceRepository) {
    return new ForecastUseCase(forecastRepository, googleServiceRepository);
  }
}
