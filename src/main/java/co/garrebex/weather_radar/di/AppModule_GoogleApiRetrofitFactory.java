package co.garrebex.weather_radar.di;

import B4.c_2;

import J4.a_2;

import P2.n0_2;

import co.garrebex.weather_radar.data.api_service.GoogleMapApiService;

import retrofit2.Retrofit;

/**
 * Despite its name, this supplies a GoogleMapApiService, not a Retrofit instance. AppModule builds
 * it from the Retrofit.Builder the provider returns.
 */
public final class AppModule_GoogleApiRetrofitFactory implements c_2<GoogleMapApiService> {
  private final a_2<Retrofit.Builder> providerRetrofitProvider;

  public AppModule_GoogleApiRetrofitFactory(
      a_2<Retrofit.Builder> providerRetrofitProvider) {
    this.providerRetrofitProvider = providerRetrofitProvider;
  }

  @Override
  public GoogleMapApiService get() {
    return googleApiRetrofit(providerRetrofitProvider.get());
  }

  public static AppModule_GoogleApiRetrofitFactory create(
      a_2<Retrofit.Builder> providerRetrofitProvider) {
    return new AppModule_GoogleApiRetrofitFactory(providerRetrofitProvider);
  }

  public static GoogleMapApiService googleApiRetrofit(
      Retrofit.Builder providerRetrofit) {
    GoogleMapApiService instance = AppModule.INSTANCE.googleApiRetrofit(providerRetrofit);
    // The service passes through n0_2.d before it is returned.
    n0_2.d(instance);
    return instance;
  }
}
