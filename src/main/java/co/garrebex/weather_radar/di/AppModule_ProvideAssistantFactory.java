/*
 * Exposes AssistantRepository to Dagger through AppModule.INSTANCE.provideAssistant(), which takes
 * no inputs. create() always returns the single factory held by InstanceHolder, and get() forwards
 * to the static provideAssistant().
 */
package co.garrebex.weather_radar.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import co.garrebex.weather_radar.data.repository.AssistantRepository;

public final class AppModule_ProvideAssistantFactory implements Factory<AssistantRepository> {
  @Override
  public AssistantRepository get() {
    return provideAssistant();
  }

  public static AppModule_ProvideAssistantFactory create() {
    return InstanceHolder.getInstance();
  }

  public static AssistantRepository provideAssistant() {
    AssistantRepository instance = AppModule.INSTANCE.provideAssistant();
    // Throws a NullPointerException on a null from AppModule, which keeps the non-null contract
    // that each consumer of this binding expects.
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }

  public static final class InstanceHolder {
    private static final AppModule_ProvideAssistantFactory INSTANCE = new AppModule_ProvideAssistantFactory();

    private InstanceHolder() {
    }

    public static AppModule_ProvideAssistantFactory getInstance() {
      return INSTANCE;
    }
  }
}
