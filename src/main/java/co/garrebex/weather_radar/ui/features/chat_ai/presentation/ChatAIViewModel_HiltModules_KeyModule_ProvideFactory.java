/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean; get and the static provide
 * both delegate to KeyModule.provide.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation;

import dagger.internal.Factory;

public final class ChatAIViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatAIViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return ChatAIViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created when this nested class is first loaded, so create returns
   * the same factory on every call.
   */
  public static final class InstanceHolder {
    private static final ChatAIViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatAIViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ChatAIViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
