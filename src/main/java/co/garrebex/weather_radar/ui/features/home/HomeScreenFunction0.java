/*
 * Wraps one captured argument as a no-argument home screen callback. The selector picks the
 * target: 0 runs a tab action, 1 reads a tab count from a list, 2 opens app settings for an
 * activity, and any other value shows the setting dialog.
 */
package co.garrebex.weather_radar.ui.features.home;

import co.garrebex.weather_radar.activity.MainActivity;

import j0.h0_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

final public class HomeScreenFunction0 implements Function0 {
  public final int selector;
  public final Object argument;

  public HomeScreenFunction0(Object argument, int n) {
    this.selector = n;
    this.argument = argument;
  }

  @Override
  public final Object invoke() {
    switch (selector) {
      case 0:
        return HomeScreenKt$DialogOpenSetting$2.runTabSureAction((Function0) argument);
      case 1:
        return HomeScreenKt.getTabCount((List) argument);
      case 2:
        return HomeScreenKt.openAppSettings((MainActivity) argument);
      default:
        // Every selector above 2 lands here, so the argument must then be an h0_2 or the cast
        // throws.
        return HomeScreenKt.showSettingDialog((h0_2) argument);
    }
  }
}
