/*
 * Supplies the LocationUserManager interface by handing an Android Context from the provider to
 * AppModule.INSTANCE.locationManager. The Context is looked up on each get(), and AppModule
 * decides which concrete class is returned.
 */
package co.garrebex.weather_radar.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import android.content.Context;

import co.garrebex.weather_radar.data.repository.LocationUserManager;

public final class AppModule_LocationManagerFactory implements Factory<LocationUserManager> {
  private final Provider<Context> contextProvider;

  public AppModule_LocationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationUserManager get() {
    return locationManager(contextProvider.get());
  }

  public static AppModule_LocationManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_LocationManagerFactory(contextProvider);
  }

  public static LocationUserManager locationManager(Context context) {
    LocationUserManager instance = AppModule.INSTANCE.locationManager(context);
    // A null from AppModule throws a NullPointerException here, before any consumer can receive
    // it.
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
