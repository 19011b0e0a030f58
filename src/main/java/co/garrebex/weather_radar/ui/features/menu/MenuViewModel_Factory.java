/*
 * Builds MenuViewModel instances for dependency injection: get() pulls a StorekitManager from the
 * stored Provider and hands it to newInstance, which calls the constructor.
 */
package co.garrebex.weather_radar.ui.features.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

import co.garrebex.weather_radar.data.global.StorekitManager;

public final class MenuViewModel_Factory implements Factory {
  private final Provider storekitManagerProvider;

  public MenuViewModel_Factory(Provider storekitManagerProvider) {
    this.storekitManagerProvider = storekitManagerProvider;
  }

  @Override
  public MenuViewModel get() {
    // The provider is queried on every call, so each get() yields a new MenuViewModel; a
    // non-StorekitManager result throws ClassCastException.
    return newInstance((StorekitManager) storekitManagerProvider.get());
  }

  public static MenuViewModel_Factory create(Provider storekitManagerProvider) {
    return new MenuViewModel_Factory(storekitManagerProvider);
  }

  public static MenuViewModel newInstance(StorekitManager storekitManager) {
    return new MenuViewModel(storekitManager);
  }
}
