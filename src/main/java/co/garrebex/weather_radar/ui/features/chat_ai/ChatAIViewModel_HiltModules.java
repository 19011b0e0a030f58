/*
 * Holds two nested modules for ChatAIViewModel: BindsModule maps the view model to the ViewModel
 * type, and KeyModule returns true, which ChatAIViewModel_HiltModules_KeyModule_ProvideFactory
 * exposes.
 */
package co.garrebex.weather_radar.ui.features.chat_ai;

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
