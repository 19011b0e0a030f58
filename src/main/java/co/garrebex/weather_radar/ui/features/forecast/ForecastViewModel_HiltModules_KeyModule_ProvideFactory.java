/*
 * Supplies the Boolean from ForecastViewModel_HiltModules.KeyModule, which is always true, through
 * a Factory; create hands out one shared instance.
 */
package co.garrebex.weather_radar.ui.features.forecast;

import dagger.internal.Factory;

public final class ForecastViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForecastViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForecastViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java initializes INSTANCE only when create first touches this holder class, and the JVM runs
   * that initialization once even under concurrent first calls.
   */
  public static final class InstanceHolder {
    private static final ForecastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForecastViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
