/*
 * Supplies AssistantRepositoryImpl objects to Dagger without any dependencies. One shared factory
 * object sits in InstanceHolder, yet get() and newInstance() build a new repository on each call.
 */
package co.garrebex.weather_radar.data.repository;

import dagger.internal.Factory;

public final class AssistantRepositoryImpl_Factory implements Factory<AssistantRepositoryImpl> {
  @Override
  public AssistantRepositoryImpl get() {
    return newInstance();
  }

  public static AssistantRepositoryImpl_Factory create() {
    // The holder class is loaded on the first create() call, so INSTANCE is built once, with
    // thread safety from JVM class initialization.
    return InstanceHolder.getInstance();
  }

  public static AssistantRepositoryImpl newInstance() {
    return new AssistantRepositoryImpl();
  }

  public static final class InstanceHolder {
    private static final AssistantRepositoryImpl_Factory INSTANCE = new AssistantRepositoryImpl_Factory();

    private InstanceHolder() {
    }

    public static AssistantRepositoryImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
