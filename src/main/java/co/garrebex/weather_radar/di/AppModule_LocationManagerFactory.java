package co.garrebex.weather_radar.di;

import B4.c_2;

import J4.a_2;

import P2.n0_2;

import android.content.Context;

import co.garrebex.weather_radar.data.repository.LocationUserManager;

/**
 * Supplies the LocationUserManager interface through AppModule. This is a separate path from
 * LocationUserManagerImp_Factory, which constructs the implementation class directly.
 */
public final class AppModule_LocationManagerFactory implements c_2<LocationUserManager> {
  private final a_2<Context> contextProvider;

  public AppModule_LocationManagerFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationUserManager get() {
    return locationManager(contextProvider.get());
  }

  public static AppModule_LocationManagerFactory create(a_2<Context> contextProvider) {
    return new AppModule_LocationManagerFactory(contextProvider);
  }

  public static LocationUserManager locationManager(Context context) {
    LocationUserManager instance = AppModule.INSTANCE.locationManager(context);
    n0_2.d(instance);
    return instance;
  }
}
