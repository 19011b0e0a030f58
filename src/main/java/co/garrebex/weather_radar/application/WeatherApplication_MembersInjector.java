package co.garrebex.weather_radar.application;

import Zc.i0_2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the storekitStateFlow field on an already-created WeatherApplication instead of using
 * constructor injection.
 */
public final class WeatherApplication_MembersInjector implements MembersInjector<WeatherApplication> {
  private final Provider<i0_2> storekitStateFlowProvider;

  public WeatherApplication_MembersInjector(Provider<i0_2> storekitStateFlowProvider) {
    this.storekitStateFlowProvider = storekitStateFlowProvider;
  }

  public static MembersInjector<WeatherApplication> create(
      Provider<i0_2> storekitStateFlowProvider) {
    return new WeatherApplication_MembersInjector(storekitStateFlowProvider);
  }

  @Override
  public void injectMembers(WeatherApplication instance) {
    // Each injectMembers call does a fresh get(); the provider decides whether the value is
    // shared.
    injectStorekitStateFlow(instance, storekitStateFlowProvider.get());
  }

  public static void injectStorekitStateFlow(WeatherApplication instance,
      i0_2 storekitStateFlow) {
    // The field is written directly, so it must not be private in WeatherApplication.
    instance.storekitStateFlow = storekitStateFlow;
  }
}
