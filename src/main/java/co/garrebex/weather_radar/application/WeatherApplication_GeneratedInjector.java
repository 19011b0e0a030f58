package co.garrebex.weather_radar.application;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Lets Hilt_WeatherApplication inject the application through the singleton component. */
@OriginatingElement(
    topLevelClass = WeatherApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface WeatherApplication_GeneratedInjector {
  void injectWeatherApplication(WeatherApplication weatherApplication);
}
