/*
 * Builds IntroViewModel instances from a LocalStorage provider and a LocationUserManager provider.
 * On each call, get pulls one value from each and hands them to newInstance, which runs the
 * constructor.
 */
package co.garrebex.weather_radar.ui.features.intro;

import dagger.internal.Factory;

import javax.inject.Provider;

import co.garrebex.weather_radar.data.local_storage.LocalStorage;
import co.garrebex.weather_radar.data.repository.LocationUserManager;

public final class IntroViewModel_Factory implements Factory<IntroViewModel> {
  private final Provider<LocalStorage> localStoreProvider;

  private final Provider<LocationUserManager> locationManagerProvider;

  public IntroViewModel_Factory(Provider<LocalStorage> localStoreProvider,
      Provider<LocationUserManager> locationManagerProvider) {
    this.localStoreProvider = localStoreProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * A new IntroViewModel comes back on every call, and the providers are queried in field order,
   * storage first.
   */
  @Override
  public IntroViewModel get() {
    return newInstance(localStoreProvider.get(), locationManagerProvider.get());
  }

  public static IntroViewModel_Factory create(Provider<LocalStorage> localStoreProvider,
      Provider<LocationUserManager> locationManagerProvider) {
    return new IntroViewModel_Factory(localStoreProvider, locationManagerProvider);
  }

  /**
   * Can be used directly with ready values; the argument order follows the IntroViewModel
   * constructor.
   */
  public static IntroViewModel newInstance(LocalStorage localStore,
      LocationUserManager locationManager) {
    return new IntroViewModel(localStore, locationManager);
  }
}
