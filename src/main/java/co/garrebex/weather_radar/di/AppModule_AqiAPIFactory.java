/*
 * Supplies the AQIApi service to Dagger by passing a Retrofit.Builder from the stored provider to
 * the AppModule singleton. Each get() fetches a builder and calls AppModule again, and this class
 * keeps no AQIApi between calls.
 */
package co.garrebex.weather_radar.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import co.garrebex.weather_radar.data.api_service.AQIApi;

import retrofit2.Retrofit;

public final class AppModule_AqiAPIFactory implements Factory<AQIApi> {
  private final Provider<Retrofit.Builder> provideRetrofitProvider;

  public AppModule_AqiAPIFactory(Provider<Retrofit.Builder> provideRetrofitProvider) {
    this.provideRetrofitProvider = provideRetrofitProvider;
  }

  @Override
  public AQIApi get() {
    // Goes through the static aqiAPI, so the provider path and direct callers share the same null
    // check.
    return aqiAPI(provideRetrofitProvider.get());
  }

  /**
   * Builds AQIApi through AppModule from the given Retrofit.Builder; the result passes through
   * a null check before any caller receives it.
   */
  public static AQIApi aqiAPI(Retrofit.Builder provideRetrofit) {
    AQIApi instance = AppModule.INSTANCE.aqiAPI(provideRetrofit);
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }

  public static AppModule_AqiAPIFactory create(Provider<Retrofit.Builder> provideRetrofitProvider) {
    return new AppModule_AqiAPIFactory(provideRetrofitProvider);
  }
}
