/*
 * Exposes the KeyModule flag as a Dagger factory. get boxes the result of provide, which delegates
 * to KeyModule.provide, and create returns one shared instance.
 */
package co.garrebex.weather_radar.ui.features.webview.presentation;

import dagger.internal.Factory;

public final class WebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WebViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes the holder class on its first access, so the single instance is built once
   * without explicit locking.
   */
  public static final class InstanceHolder {
    private static final WebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
