/*
 * Exposes MenuViewModel_HiltModules.KeyModule.provide() as a Dagger Factory, with create()
 * returning one shared instance.
 */
package co.garrebex.weather_radar.ui.features.menu;

import dagger.internal.Factory;

public final class MenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

  @Override
  public Boolean get() {
    // The primitive boolean from provide() is autoboxed to Boolean here.
    return provide();
  }

  public static MenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return MenuViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when the JVM first initializes InstanceHolder on the first getInstance call,
     * which class-initialization rules make thread-safe.
     */
    private static final MenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MenuViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static MenuViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
