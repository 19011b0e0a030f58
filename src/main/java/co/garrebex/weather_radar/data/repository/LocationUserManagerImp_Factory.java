/*
 * Creates a LocationUserManagerImp from an Android Context taken from a provider. The Context is
 * fetched at each get(), not when the factory is built, and every get() returns a new manager.
 */
package co.garrebex.weather_radar.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

public final class LocationUserManagerImp_Factory implements Factory<LocationUserManagerImp> {
  private final Provider<Context> contextProvider;

  public LocationUserManagerImp_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationUserManagerImp get() {
    return newInstance(contextProvider.get());
  }

  public static LocationUserManagerImp_Factory create(Provider<Context> contextProvider) {
    return new LocationUserManagerImp_Factory(contextProvider);
  }

  /**
   * Direct path for code that already holds a Context.
   */
  public static LocationUserManagerImp newInstance(Context context) {
    return new LocationUserManagerImp(context);
  }
}
