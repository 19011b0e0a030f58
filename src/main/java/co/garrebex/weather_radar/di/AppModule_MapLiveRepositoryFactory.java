package co.garrebex.weather_radar.di;

import B4.c_2;

import P2.n0_2;

import co.garrebex.weather_radar.data.repository.MapLiveRepository;

/**
 * Supplies the MapLiveRepository interface through AppModule. This is separate from
 * MapLiveRepositoryImpl_Factory, which constructs the implementation class directly.
 */
public final class AppModule_MapLiveRepositoryFactory implements c_2<MapLiveRepository> {
  @Override
  public MapLiveRepository get() {
    return mapLiveRepository();
  }

  public static AppModule_MapLiveRepositoryFactory create() {
    return InstanceHolder.getInstance();
  }

  public static MapLiveRepository mapLiveRepository() {
    MapLiveRepository instance = AppModule.INSTANCE.mapLiveRepository();
    n0_2.d(instance);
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
