/*
 * Builds ForecastRepositoryImpl for Dagger from four providers: the Open-Meteo forecast service,
 * the air quality API, the Google Maps service and local storage. The constructor or create() only
 * stores the providers. Each get() then asks every provider for a value and passes the four values
 * to newInstance(), which calls the repository constructor. Whether repositories share
 * dependencies is decided by the providers passed in, not by this class.
 */
package co.garrebex.weather_radar.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import co.garrebex.weather_radar.data.api_service.AQIApi;
import co.garrebex.weather_radar.data.api_service.GoogleMapApiService;
import co.garrebex.weather_radar.data.api_service.OpenMeteoApiService;
import co.garrebex.weather_radar.data.local_storage.LocalStorage;

public final class ForecastRepositoryImpl_Factory implements Factory<ForecastRepositoryImpl> {
  private final Provider<OpenMeteoApiService> forecastApiProvider;

  private final Provider<AQIApi> aqiApiProvider;

  private final Provider<GoogleMapApiService> googleApiServiceProvider;

  private final Provider<LocalStorage> localStorageProvider;

  public ForecastRepositoryImpl_Factory(Provider<OpenMeteoApiService> forecastApiProvider,
      Provider<AQIApi> aqiApiProvider, Provider<GoogleMapApiService> googleApiServiceProvider,
      Provider<LocalStorage> localStorageProvider) {
    this.forecastApiProvider = forecastApiProvider;
    this.aqiApiProvider = aqiApiProvider;
    this.googleApiServiceProvider = googleApiServiceProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public ForecastRepositoryImpl get() {
    // The providers are read here, at each get(), in constructor-argument order, so creating the
    // factory resolves nothing.
    return newInstance(forecastApiProvider.get(), aqiApiProvider.get(), googleApiServiceProvider.get(), localStorageProvider.get());
  }

  public static ForecastRepositoryImpl_Factory create(
      Provider<OpenMeteoApiService> forecastApiProvider, Provider<AQIApi> aqiApiProvider,
      Provider<GoogleMapApiService> googleApiServiceProvider,
      Provider<LocalStorage> localStorageProvider) {
    return new ForecastRepositoryImpl_Factory(forecastApiProvider, aqiApiProvider, googleApiServiceProvider, localStorageProvider);
  }

  /**
   * Lets code that already holds all four objects build the repository directly, without
   * providers.
   */
  public static ForecastRepositoryImpl newInstance(OpenMeteoApiService forecastApi, AQIApi aqiApi,
      GoogleMapApiService googleMapApiService, LocalStorage localStorage) {
    return new ForecastRepositoryImpl(forecastApi, aqiApi, googleMapApiService, localStorage);
  }
}
