/*
 * Wraps IntroViewModel_HiltModules.KeyModule.provide in a Factory<Boolean>, so get always yields a
 * boxed true.
 */
package co.garrebex.weather_radar.ui.features.intro;

import dagger.internal.Factory;

public final class IntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns the same object, which is created when InstanceHolder is first initialized.
   */
  public static IntroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IntroViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final IntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
