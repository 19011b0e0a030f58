package co.garrebex.weather_radar.di;

import B4.c_2;

import J4.a_2;

import P2.n0_2;

import co.garrebex.weather_radar.data.api_service.AQIApi;

import retrofit2.Retrofit;

public final class AppModule_AqiAPIFactory implements c_2<AQIApi> {
  private final a_2<Retrofit.Builder> provideRetrofitProvider;

  public AppModule_AqiAPIFactory(a_2<Retrofit.Builder> provideRetrofitProvider) {
    this.provideRetrofitProvider = provideRetrofitProvider;
  }

  @Override
  public AQIApi get() {
    return aqiAPI(provideRetrofitProvider.get());
  }

  /**
   * Builds AQIApi through AppModule from the given Retrofit.Builder; the result passes through
   * n0_2.d before any caller receives it.
   */
  public static AQIApi aqiAPI(Retrofit.Builder provideRetrofit) {
    AQIApi instance = AppModule.INSTANCE.aqiAPI(provideRetrofit);
    n0_2.d(instance);
    return instance;
  }

  public static AppModule_AqiAPIFactory create(a_2<Retrofit.Builder> provideRetrofitProvider) {
    return new AppModule_AqiAPIFactory(provideRetrofitProvider);
  }
}
