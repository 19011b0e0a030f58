/*
 * Exposes the LocalizationManager from AppModule.INSTANCE.localizeManager() to Dagger and takes no
 * inputs. One factory object lives in InstanceHolder. Whether get() yields the same manager each
 * time depends on what AppModule returns.
 */
package co.garrebex.weather_radar.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import co.garrebex.weather_radar.data.global.LocalizationManager;

public final class AppModule_LocalizeManagerFactory implements Factory<LocalizationManager> {
  @Override
  public LocalizationManager get() {
    return localizeManager();
  }

  public static AppModule_LocalizeManagerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static LocalizationManager localizeManager() {
    LocalizationManager instance = AppModule.INSTANCE.localizeManager();
    // Throws a NullPointerException if AppModule returns null, so a missing manager is reported
    // here rather than at its first use.
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }

  public static final class InstanceHolder {
    private static final AppModule_LocalizeManagerFactory INSTANCE = new AppModule_LocalizeManagerFactory();

    private InstanceHolder() {
    }

    public static AppModule_LocalizeManagerFactory getInstance() {
      return INSTANCE;
    }
  }
}
