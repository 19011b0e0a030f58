/*
 * Groups two nested holders, neither of which can be instantiated: BindsModule declares an
 * abstract binding from NotificationViewModel to ViewModel, and KeyModule.provide() always returns
 * true.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation;

import androidx.lifecycle.ViewModel;

public final class NotificationViewModel_HiltModules {
  private NotificationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NotificationViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
