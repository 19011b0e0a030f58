/*
 * Holds the ChatAIViewModel bindings: BindsModule exposes it as a ViewModel, and KeyModule
 * supplies a constant true. Private constructors block instantiation.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation;

import androidx.lifecycle.ViewModel;

public final class ChatAIViewModel_HiltModules {
  private ChatAIViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ChatAIViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
