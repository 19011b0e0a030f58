/*
 * Builds SubscriptionViewModel instances for Dagger from one StorekitManager provider. create()
 * wraps the provider. get() resolves it afresh on each call and passes the result to newInstance,
 * which calls the constructor.
 */
package co.garrebex.weather_radar.ui.features.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

import co.garrebex.weather_radar.data.global.StorekitManager;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<StorekitManager> storekitManagerProvider;

  public SubscriptionViewModel_Factory(Provider<StorekitManager> storekitManagerProvider) {
    this.storekitManagerProvider = storekitManagerProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Returns a new view model on every call; whether the manager is shared is up to the
    // provider's scope.
    return newInstance(storekitManagerProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<StorekitManager> storekitManagerProvider) {
    return new SubscriptionViewModel_Factory(storekitManagerProvider);
  }

  public static SubscriptionViewModel newInstance(StorekitManager storekitManager) {
    return new SubscriptionViewModel(storekitManager);
  }
}
