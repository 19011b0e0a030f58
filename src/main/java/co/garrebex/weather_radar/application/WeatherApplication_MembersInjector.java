/*
 * Dagger members injector that sets WeatherApplication's storekitStateFlow field from a StateFlow
 * provider.
 */
package co.garrebex.weather_radar.application;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class WeatherApplication_MembersInjector implements MembersInjector<WeatherApplication> {
  private final Provider<StateFlow> storekitStateFlowProvider;

  public WeatherApplication_MembersInjector(Provider<StateFlow> storekitStateFlowProvider) {
    this.storekitStateFlowProvider = storekitStateFlowProvider;
  }

  public static MembersInjector<WeatherApplication> create(
      Provider<StateFlow> storekitStateFlowProvider) {
    return new WeatherApplication_MembersInjector(storekitStateFlowProvider);
  }

  @Override
  public void injectMembers(WeatherApplication instance) {
    // The provider is asked on each injection, so injecting twice calls get twice.
    injectStorekitStateFlow(instance, storekitStateFlowProvider.get());
  }

  /**
   * Being static, this lets callers assign the field without an injector instance; the field must
   * be visible from this package.
   */
  public static void injectStorekitStateFlow(WeatherApplication instance,
      StateFlow storekitStateFlow) {
    instance.storekitStateFlow = storekitStateFlow;
  }
}
