/*
 * Builds MapViewModel instances. The constructor or create stores providers for LocalStorage,
 * AdsManager and MapLiveRepository, and get draws one value from each before delegating to
 * newInstance, which calls the MapViewModel constructor.
 */
package co.garrebex.weather_radar.ui.features.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import co.garrebex.weather_radar.data.global.AdsManager;
import co.garrebex.weather_radar.data.local_storage.LocalStorage;
import co.garrebex.weather_radar.data.repository.MapLiveRepository;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<MapLiveRepository> mapLiveRepositoryProvider;

  public MapViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<MapLiveRepository> mapLiveRepositoryProvider) {
    this.localStorageProvider = localStorageProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.mapLiveRepositoryProvider = mapLiveRepositoryProvider;
  }

  /**
   * Each call yields a new MapViewModel and queries every provider again, in the order storage,
   * ads, repository.
   */
  @Override
  public MapViewModel get() {
    return newInstance(localStorageProvider.get(), adsManagerProvider.get(), mapLiveRepositoryProvider.get());
  }

  public static MapViewModel_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<MapLiveRepository> mapLiveRepositoryProvider) {
    return new MapViewModel_Factory(localStorageProvider, adsManagerProvider, mapLiveRepositoryProvider);
  }

  /**
   * Static, so callers holding concrete objects can skip the providers; the parameter order must
   * track the MapViewModel constructor.
   */
  public static MapViewModel newInstance(LocalStorage localStorage, AdsManager adsManager,
      MapLiveRepository mapLiveRepository) {
    return new MapViewModel(localStorage, adsManager, mapLiveRepository);
  }
}
