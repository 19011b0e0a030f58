/*
 * Stateless factory that returns the boolean from
 * AppPremiumViewModel_HiltModules.KeyModule.provide.
 */
package co.garrebex.weather_radar.data.global;

import dagger.internal.Factory;

public final class AppPremiumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppPremiumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppPremiumViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE when this holder class is first loaded, that is, on the first create
   * call, and class initialization runs once.
   */
  public static final class InstanceHolder {
    private static final AppPremiumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppPremiumViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
