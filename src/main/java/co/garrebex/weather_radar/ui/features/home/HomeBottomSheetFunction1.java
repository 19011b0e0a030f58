/*
 * Adapts a one-argument callback to one of two bottom sheet selection handlers, chosen by the
 * selector fixed at construction. Both handlers receive the same scope, state and sheet state
 * captured here, plus the BottomSheetType passed to invoke.
 */
package co.garrebex.weather_radar.ui.features.home;

import Wc.I_2;

import c0.J0_2;

import co.garrebex.weather_radar.ui.features.webview.domain.BottomSheetType;

import j0.h0_2;

import kotlin.jvm.functions.Function1;

final public class HomeBottomSheetFunction1 implements Function1 {
  public final int selector;
  public final I_2 scope;
  public final h0_2 state;
  public final J0_2 sheetState;

  public HomeBottomSheetFunction1(I_2 scope, h0_2 state, J0_2 sheetState, int n) {
    this.selector = n;
    this.scope = scope;
    this.state = state;
    this.sheetState = sheetState;
  }

  @Override
  public final Object invoke(Object sheetType) {
    // Only selector 0 goes to the web view handler; every other value, not just 1, falls through
    // to the forecast handler. An argument that is not a BottomSheetType fails the cast with
    // ClassCastException.
    switch (selector) {
      case 0:
        return HomeScreenKt$HomeScreen$4$1$1$1$1.onWebViewTypeSelected(scope, state, sheetState, (BottomSheetType) sheetType);
    }
    final I_2 scope = this.scope;
    final h0_2 state = this.state;
    final J0_2 sheetState = this.sheetState;
    return HomeScreenKt$HomeScreen$4$1$1$1$1.onForecastTypeSelected(scope, state, sheetState, (BottomSheetType) sheetType);
  }
}
