/*
 * Dagger factory that builds an AppPremiumViewModel around a StorekitManager obtained from its
 * provider.
 */
package co.garrebex.weather_radar.data.global;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPremiumViewModel_Factory implements Factory<AppPremiumViewModel> {
  private final Provider<StorekitManager> storekitManagerProvider;

  public AppPremiumViewModel_Factory(Provider<StorekitManager> storekitManagerProvider) {
    this.storekitManagerProvider = storekitManagerProvider;
  }

  @Override
  public AppPremiumViewModel get() {
    // The provider is asked on every call, so each get returns a new view model. Whether the
    // StorekitManager is shared depends on that provider's binding.
    return newInstance(storekitManagerProvider.get());
  }

  public static AppPremiumViewModel_Factory create(
      Provider<StorekitManager> storekitManagerProvider) {
    return new AppPremiumViewModel_Factory(storekitManagerProvider);
  }

  public static AppPremiumViewModel newInstance(StorekitManager storekitManager) {
    return new AppPremiumViewModel(storekitManager);
  }
}
