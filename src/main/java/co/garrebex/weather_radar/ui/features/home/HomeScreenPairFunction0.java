/*
 * Wraps two captured arguments as a no-argument callback. Selectors 0 to 3 launch bottom sheet
 * actions with a scope and sheet state, and any other selector clears the show-setting state and
 * runs the given callback.
 */
package co.garrebex.weather_radar.ui.features.home;

import Wc.I_2;

import c0.J0_2;

import j0.h0_2;

import kotlin.jvm.functions.Function0;

final public class HomeScreenPairFunction0 implements Function0 {
  public final int selector;
  public final Object first;
  public final Object second;

  public HomeScreenPairFunction0(int n, Object first, Object second) {
    this.selector = n;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    switch (selector) {
      case 0:
        return HomeScreenKt$HomeScreen$3.launchSheetShowMaps((I_2) first, (J0_2) second);
      case 1:
        return HomeScreenKt$HomeScreen$3.launchSheetShowNotification((I_2) first, (J0_2) second);
      case 2:
        return HomeScreenKt$HomeScreen$3.launchSheetHideSearch((I_2) first, (J0_2) second);
      case 3:
        return HomeScreenKt$HomeScreen$3.launchSheetShowBackground((I_2) first, (J0_2) second);
      // The default branch reads the same two fields with other types. The first must be an h0_2
      // and the second a Function0, or the cast throws ClassCastException.
      default:
        return HomeScreenKt$DialogOpenSetting$2.setShowSettingFalseAndRun((h0_2) first, (Function0) second);
    }
  }
}
