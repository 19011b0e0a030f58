/*
 * Wraps NotificationViewModel_HiltModules.KeyModule.provide() as a Dagger Factory whose get()
 * returns the boxed result, which is true.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation;

import dagger.internal.Factory;

public final class NotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same shared instance held by InstanceHolder rather than a new
    // factory.
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return NotificationViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when the JVM first initializes InstanceHolder, which class-initialization rules
     * make thread-safe.
     */
    private static final NotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static NotificationViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
