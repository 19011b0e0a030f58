package co.garrebex.weather_radar.di;

import B4.c_2;

import P2.n0_2;

import co.garrebex.weather_radar.data.global.LocalizationManager;

/**
 * Shared factory with no inputs; every get() calls AppModule.localizeManager() again, so any reuse
 * of one LocalizationManager happens there.
 */
public final class AppModule_LocalizeManagerFactory implements c_2<LocalizationManager> {
  @Override
  public LocalizationManager get() {
    return localizeManager();
  }

  public static AppModule_LocalizeManagerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static LocalizationManager localizeManager() {
    LocalizationManager instance = AppModule.INSTANCE.localizeManager();
    n0_2.d(instance);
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
