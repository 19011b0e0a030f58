package co.garrebex.weather_radar.data.repository;

import B4.c_2;

import J4.a_2;

import android.content.Context;

/**
 * Each get() reads the Context provider again and wraps it in a new LocationUserManagerImp; this
 * factory keeps no instance.
 */
public final class LocationUserManagerImp_Factory implements c_2<LocationUserManagerImp> {
  private final a_2<Context> contextProvider;

  public LocationUserManagerImp_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationUserManagerImp get() {
    return newInstance(contextProvider.get());
  }

  public static LocationUserManagerImp_Factory create(a_2<Context> contextProvider) {
    return new LocationUserManagerImp_Factory(contextProvider);
  }

  public static LocationUserManagerImp newInstance(Context context) {
    return new LocationUserManagerImp(context);
  }
}
