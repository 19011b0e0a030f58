/*
 * Wraps one captured argument as a no-argument intro screen callback. Selector 0 runs the dismiss
 * action, 1 runs the confirm action, and any other value marks the rating as shown on an h0_2
 * state.
 */
package co.garrebex.weather_radar.ui.features.intro.presentation;

import j0.h0_2;

import kotlin.jvm.functions.Function0;

final public class IntroDialogFunction0 implements Function0 {
  public final int selector;
  public final Object argument;

  public IntroDialogFunction0(Object argument, int n) {
    this.selector = n;
    this.argument = argument;
  }

  @Override
  public final Object invoke() {
    switch (selector) {
      case 0:
        return IntroScreenKt$DialogRatingBasic$2.runDismissAction((Function0) argument);
      case 1:
        return IntroScreenKt$DialogRatingBasic$2.runConfirmAction((Function0) argument);
      default:
        // Selectors other than 0 and 1 land here, so the argument must then be an h0_2 or the cast
        // throws.
        return IntroScreenKt.setRatingShown((h0_2) argument);
    }
  }
}
