/*
 * Adapts NotificationViewModel_HiltModules.KeyModule.provide to Factory<Boolean>; get boxes the
 * constant true that it returns.
 */
package co.garrebex.weather_radar.ui.features.notification;

import dagger.internal.Factory;

public final class NotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the same shared instance on each call. InstanceHolder creates it once, when that class
   * is first used, so repeated create calls allocate nothing.
   */
  public static NotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final NotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
