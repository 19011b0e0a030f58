/*
 * Supplies the value of ChatAIViewModel_HiltModules.KeyModule.provide(), which always returns
 * true, through one shared factory in InstanceHolder. get() boxes that primitive true into a
 * Boolean on every call.
 */
package co.garrebex.weather_radar.ui.features.chat_ai;

import dagger.internal.Factory;

public final class ChatAIViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatAIViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Returns the primitive, and boxing happens only in get().
   */
  public static boolean provide() {
    return ChatAIViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final ChatAIViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatAIViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ChatAIViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
