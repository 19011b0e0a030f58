package co.garrebex.weather_radar.model.usecase;

import Gb.c_2;

import Ob.a_2;

import co.garrebex.weather_radar.model.repository.ForecastRepository;
import co.garrebex.weather_radar.model.repository.GoogleServiceRepository;

/**
 * Each get() builds a new ForecastUseCase from whatever the two providers return at that moment;
 * this factory keeps no instance of its own.
 */
public final class ForecastUseCase_Factory implements c_2<ForecastUseCase> {
  private final a_2<ForecastRepository> forecastRepositoryProvider;

  private final a_2<GoogleServiceRepository> googleServiceRepositoryProvider;

  public ForecastUseCase_Factory(a_2<ForecastRepository> forecastRepositoryProvider,
      a_2<GoogleServiceRepository> googleServiceRepositoryProvider) {
    this.forecastRepositoryProvider = forecastRepositoryProvider;
    this.googleServiceRepositoryProvider = googleServiceRepositoryProvider;
  }

  @Override
  public ForecastUseCase get() {
    return newInstance(forecastRepositoryProvider.get(), googleServiceRepositoryProvider.get());
  }

  public static ForecastUseCase_Factory create(
      a_2<ForecastRepository> forecastRepositoryProvider,
      a_2<GoogleServiceRepository> googleServiceRepositoryProvider) {
    return new ForecastUseCase_Factory(forecastRepositoryProvider, googleServiceRepositoryProvider);
  }

  /**
   * Lets callers build the use case from repositories they already hold, without going through the
   * providers.
   */
  public static ForecastUseCase newInstance(ForecastRepository forecastRepository,
      GoogleServiceRepository googleServiceRepository) {
    return new ForecastUseCase(forecastRepository, googleServiceRepository);
  }
}
