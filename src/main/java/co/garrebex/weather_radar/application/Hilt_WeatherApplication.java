/*
 * Holds the application-lifetime Dagger component in an ApplicationComponentManager and uses it to
 * fill the fields of the WeatherApplication subclass. The supplier builds that component with this
 * application as its context. onCreate triggers the injection, and the injected flag keeps it to a
 * single pass.
 */
package co.garrebex.weather_radar.application;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Builds the singleton component and injects the application once, before onCreate runs. */
public abstract class Hilt_WeatherApplication extends Application
    implements GeneratedComponentManagerHolder {
  /**
   * The manager keeps the supplier and builds the component only when generatedComponent is first
   * requested, not when this field is set.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              // ApplicationContextModule wraps this application, so any Context binding in the
              // component resolves to it.
              return DaggerWeatherApplication_HiltComponents_SingletonC
                  .builder()
                  .applicationContextModule(new ApplicationContextModule(Hilt_WeatherApplication.this))
                  .build();
            }
          });

  private boolean injected = false;

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void hiltInternalInject() {
    if (!injected) {
      // The flag is set before injection starts, so a second call made during injection does not
      // inject again.
      injected = true;
      ((WeatherApplication_GeneratedInjector) generatedComponent())
          .injectWeatherApplication((WeatherApplication) this);
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the subclass's fields are already set when its own
    // onCreate continues after calling super.
    hiltInternalInject();
    super.onCreate();
  }
}
