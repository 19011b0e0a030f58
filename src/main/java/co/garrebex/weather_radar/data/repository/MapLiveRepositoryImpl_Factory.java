/*
 * Provides MapLiveRepositoryImpl, which needs no inputs, through one shared factory kept in the
 * lazily initialized InstanceHolder. That single factory still returns a new repository from each
 * get().
 */
package co.garrebex.weather_radar.data.repository;

import dagger.internal.Factory;

public final class MapLiveRepositoryImpl_Factory implements Factory<MapLiveRepositoryImpl> {
  @Override
  public MapLiveRepositoryImpl get() {
    return newInstance();
  }

  public static MapLiveRepositoryImpl_Factory create() {
    // Never allocates: it returns the holder's INSTANCE, built once when the holder class first
    // loads.
    return InstanceHolder.getInstance();
  }

  public static MapLiveRepositoryImpl newInstance() {
    return new MapLiveRepositoryImpl();
  }

  public static final class InstanceHolder {
    private static final MapLiveRepositoryImpl_Factory INSTANCE = new MapLiveRepositoryImpl_Factory();

    private InstanceHolder() {
    }

    public static MapLiveRepositoryImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
