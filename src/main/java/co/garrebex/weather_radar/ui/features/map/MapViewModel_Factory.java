package co.garrebex.weather_radar.ui.features.map;

import B4.c_2;

import J4.a_2;

import co.garrebex.weather_radar.data.global.AdsManager;
import co.garrebex.weather_radar.data.local_storage.LocalStorage;
import co.garrebex.weather_radar.data.repository.MapLiveRepository;

public final class MapViewModel_Factory implements c_2<MapViewModel> {
  private final a_2<LocalStorage> localStorageProvider;

  private final a_2<AdsManager> adsManagerProvider;

  private final a_2<MapLiveRepository> mapLiveRepositoryProvider;

  public MapViewModel_Factory(a_2<LocalStorage> localStorageProvider,
      a_2<AdsManager> adsManagerProvider,
      a_2<MapLiveRepository> mapLiveRepositoryProvider) {
    this.localStorageProvider = localStorageProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.mapLiveRepositoryProvider = mapLiveRepositoryProvider;
  }

  @Override
  public MapViewModel get() {
    // Each call fetches all three providers again, in field order, and returns a new MapViewModel.
    // Nothing is cached between calls.
    return newInstance(localStorageProvider.get(), adsManagerProvider.get(), mapLiveRepositoryProvider.get());
  }

  public static MapViewModel_Factory create(a_2<LocalStorage> localStorageProvider,
      a_2<AdsManager> adsManagerProvider,
      a_2<MapLiveRepository> mapLiveRepositoryProvider) {
    return new MapViewModel_Factory(localStorageProvider, adsManagerProvider, mapLiveRepositoryProvider);
  }

  /**
   * Builds directly from ready instances without providers. Parameter order must match the
   * MapViewModel constructor.
   */
  public static MapViewModel newInstance(LocalStorage localStorage, AdsManager adsManager,
      MapLiveRepository mapLiveRepository) {
    return new MapViewModel(localStorage, adsManager, mapLiveRepository);
  }
}
