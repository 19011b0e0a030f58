/*
 * Dagger factory for AppInitializer that holds four providers, for the context, local storage,
 * store kit manager and ads manager. It resolves them only when get runs and then passes the
 * values to the constructor.
 */
package co.garrebex.weather_radar.data.global;

import android.content.Context;

import co.garrebex.weather_radar.data.local_storage.LocalStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInitializer_Factory implements Factory<AppInitializer> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<StorekitManager> storekitManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  /**
   * The providers are only stored here, so none of these dependencies is created until get is
   * called.
   */
  public AppInitializer_Factory(Provider<Context> contextProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<StorekitManager> storekitManagerProvider, Provider<AdsManager> adsManagerProvider) {
    this.contextProvider = contextProvider;
    this.localStorageProvider = localStorageProvider;
    this.storekitManagerProvider = storekitManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public AppInitializer get() {
    // Each call asks all four providers in constructor order and returns a new AppInitializer. If
    // any provider throws, no instance is made.
    return newInstance(contextProvider.get(), localStorageProvider.get(), storekitManagerProvider.get(), adsManagerProvider.get());
  }

  public static AppInitializer_Factory create(Provider<Context> contextProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<StorekitManager> storekitManagerProvider, Provider<AdsManager> adsManagerProvider) {
    return new AppInitializer_Factory(contextProvider, localStorageProvider, storekitManagerProvider, adsManagerProvider);
  }

  /**
   * Builds directly from values that are already resolved and skips the providers.
   */
  public static AppInitializer newInstance(Context context, LocalStorage localStorage,
      StorekitManager storekitManager, AdsManager adsManager) {
    return new AppInitializer(context, localStorage, storekitManager, adsManager);
  }
}
