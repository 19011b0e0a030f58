package co.garrebex.weather_radar.ui.features.intro;

import B4.c_2;

import J4.a_2;

import co.garrebex.weather_radar.data.local_storage.LocalStorage;
import co.garrebex.weather_radar.data.repository.LocationUserManager;

public final class IntroViewModel_Factory implements c_2<IntroViewModel> {
  private final a_2<LocalStorage> localStoreProvider;

  private final a_2<LocationUserManager> locationManagerProvider;

  /**
   * Null providers are not rejected here. They fail only when get() runs.
   */
  public IntroViewModel_Factory(a_2<LocalStorage> localStoreProvider,
      a_2<LocationUserManager> locationManagerProvider) {
    this.localStoreProvider = localStoreProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public IntroViewModel get() {
    // Each call fetches both providers anew, local storage first, and returns a new
    // IntroViewModel. Argument order must match the constructor.
    return newInstance(localStoreProvider.get(), locationManagerProvider.get());
  }

  public static IntroViewModel_Factory create(a_2<LocalStorage> localStoreProvider,
      a_2<LocationUserManager> locationManagerProvider) {
    return new IntroViewModel_Factory(localStoreProvider, locationManagerProvider);
  }

  public static IntroViewModel newInstance(LocalStorage localStore,
      LocationUserManager locationManager) {
    return new IntroViewModel(localStore, locationManager);
  }
}
