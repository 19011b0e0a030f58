/*
 * Exposes the intro KeyModule flag, which is always true, through a factory. create always returns
 * the same instance, built lazily inside a nested holder.
 */
package co.garrebex.weather_radar.ui.features.intro.presentation;

import dagger.internal.Factory;

public final class IntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IntroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return IntroViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is created when this holder class is first initialized on the first create call,
   * so no extra locking is needed.
   */
  public static final class InstanceHolder {
    private static final IntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static IntroViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
