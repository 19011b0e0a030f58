/*
 * Holds two nested Hilt module shapes for WebViewModel: one binds it as a ViewModel and the other
 * supplies the key flag.
 */
package co.garrebex.weather_radar.ui.features.webview.presentation;

import androidx.lifecycle.ViewModel;

/**
 * The Hilt Module to provide the ViewModel key
 */
public final class WebViewModel_HiltModules {
  /**
   * Private constructors stop this holder and its nested modules from being instantiated directly.
   */
  private WebViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WebViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
