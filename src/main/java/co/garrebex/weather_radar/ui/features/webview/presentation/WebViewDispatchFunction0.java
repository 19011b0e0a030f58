/*
 * Wraps one of two WebViewKt entry points as a no-argument Kotlin function and passes each the
 * stored action.
 */
package co.garrebex.weather_radar.ui.features.webview.presentation;

import qb.c_2;

import kotlin.jvm.functions.Function0;

// One lambda class shared by two call sites; kind selects which one runs.
public final class WebViewDispatchFunction0 implements Function0 {
    public final int kind;
    public final c_2 action;

    public WebViewDispatchFunction0(c_2 action, int i) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        c_2 action = this.action;
        // Kind 0 calls openSubscriptionFromHome. Every other value, not only 1, reaches
        // openAIChatFromVerticalPanel.
        switch (i) {
            case 0:
                return WebViewKt.openSubscriptionFromHome(action);
            default:
                return WebViewKt.openAIChatFromVerticalPanel(action);
        }
    }
}
