/*
 * Produces the GoogleMapApiService by passing a Retrofit.Builder from its provider into
 * AppModule.INSTANCE.googleApiRetrofit. The factory holds only that provider, and each get() pulls
 * a builder and asks AppModule again, keeping no service between calls.
 */
package co.garrebex.weather_radar.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import co.garrebex.weather_radar.data.api_service.GoogleMapApiService;

import retrofit2.Retrofit;

public final class AppModule_GoogleApiRetrofitFactory implements Factory<GoogleMapApiService> {
  private final Provider<Retrofit.Builder> providerRetrofitProvider;

  public AppModule_GoogleApiRetrofitFactory(
      Provider<Retrofit.Builder> providerRetrofitProvider) {
    this.providerRetrofitProvider = providerRetrofitProvider;
  }

  @Override
  public GoogleMapApiService get() {
    return googleApiRetrofit(providerRetrofitProvider.get());
  }

  public static AppModule_GoogleApiRetrofitFactory create(
      Provider<Retrofit.Builder> providerRetrofitProvider) {
    return new AppModule_GoogleApiRetrofitFactory(providerRetrofitProvider);
  }

  /**
   * Static entry shared by get() and by code that already holds a builder, so both paths receive
   * the same checked result.
   */
  public static GoogleMapApiService googleApiRetrofit(
      Retrofit.Builder providerRetrofit) {
    GoogleMapApiService instance = AppModule.INSTANCE.googleApiRetrofit(providerRetrofit);
    // The service passes through a null check (Preconditions.checkNotNullFromProvides) before it is returned.
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
