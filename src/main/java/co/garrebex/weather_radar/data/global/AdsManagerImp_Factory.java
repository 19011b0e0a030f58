/*
 * Dagger factory that builds a new AdsManagerImp from a LocalStorage provider. create wraps a
 * provider, and newInstance builds from a LocalStorage that is already resolved.
 */
package co.garrebex.weather_radar.data.global;

import co.garrebex.weather_radar.data.local_storage.LocalStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsManagerImp_Factory implements Factory<AdsManagerImp> {
  private final Provider<LocalStorage> localStorageProvider;

  public AdsManagerImp_Factory(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public AdsManagerImp get() {
    // The provider is read at each get, not at construction, so every call yields a fresh
    // AdsManagerImp.
    return newInstance(localStorageProvider.get());
  }

  public static AdsManagerImp_Factory create(Provider<LocalStorage> localStorageProvider) {
    return new AdsManagerImp_Factory(localStorageProvider);
  }

  public static AdsManagerImp newInstance(LocalStorage localStorage) {
    return new AdsManagerImp(localStorage);
  }
}
