/*
 * Binds the MapLiveRepository interface for Dagger by calling
 * AppModule.INSTANCE.mapLiveRepository(). Because it needs no inputs, one factory is shared
 * through InstanceHolder, and each get() calls AppModule again.
 */
package co.garrebex.weather_radar.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import co.garrebex.weather_radar.data.repository.MapLiveRepository;

public final class AppModule_MapLiveRepositoryFactory implements Factory<MapLiveRepository> {
  @Override
  public MapLiveRepository get() {
    return mapLiveRepository();
  }

  public static AppModule_MapLiveRepositoryFactory create() {
    return InstanceHolder.getInstance();
  }

  public static MapLiveRepository mapLiveRepository() {
    MapLiveRepository instance = AppModule.INSTANCE.mapLiveRepository();
    // Rejects a null repository at once with a NullPointerException, so callers of get() can rely
    // on a non-null result.
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }

  public static final class InstanceHolder {
    private static final AppModule_MapLiveRepositoryFactory INSTANCE = new AppModule_MapLiveRepositoryFactory();

    private InstanceHolder() {
    }

    public static AppModule_MapLiveRepositoryFactory getInstance() {
      return INSTANCE;
    }
  }
}
