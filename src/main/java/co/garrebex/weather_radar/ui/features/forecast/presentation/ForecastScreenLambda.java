/*
 * Stores four object slots plus width and height. When called with a composer and flags, it
 * rebuilds one of four composables chosen by kind: the forecast screen, the maps sheet, the web
 * view, or the app image component. Each constructor fills the slots in a different order, and
 * invoke casts each slot back to the type its branch needs, so what a slot holds depends on kind.
 * Width and height always follow the four slot values in every call.
 */
package co.garrebex.weather_radar.ui.features.forecast.presentation;

import C0.v_2;

import co.garrebex.weather_radar.data.global.AppPremiumViewModel;
import co.garrebex.weather_radar.ui.features.maps.presentation.MapsSheetKt;
import co.garrebex.weather_radar.ui.features.webview.presentation.WebViewKt;
import co.garrebex.weather_radar.ui.features.webview.presentation.WebViewModel;
import co.garrebex.weather_radar.util.AppImageComponentKt;

import j0.p_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import qb.c_2;

import S0.l;

import v0.s;

public final class ForecastScreenLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int width;
    public final int height;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes kind 2 for the web view. The webViewModel goes to third and the appPremiumViewModel
     * goes to first, matching the casts in that branch.
     */
    public ForecastScreenLambda(WebViewModel webViewModel, c_2 controller, AppPremiumViewModel appPremiumViewModel, Function1 callback, int width, int height) {
        this.kind = 2;
        this.third = webViewModel;
        this.second = controller;
        this.first = appPremiumViewModel;
        this.fourth = callback;
        this.width = width;
        this.height = height;
    }

    /**
     * Fixes kind 1 for the maps sheet. It uses the same slot layout as kind 2, except that fourth
     * holds a Function0 instead of a Function1.
     */
    public ForecastScreenLambda(AppPremiumViewModel appPremiumViewModel, WebViewModel webViewModel, Function0 action, c_2 controller, int width, int height) {
        this.kind = 1;
        this.first = appPremiumViewModel;
        this.third = webViewModel;
        this.fourth = action;
        this.second = controller;
        this.width = width;
        this.height = height;
    }

    /**
     * General form for kind 0, kind 3 or any other kind. The parameter order is second, third,
     * first, fourth, so for kind 0 the caller passes a c_2, a ForecastViewModel, an
     * AppPremiumViewModel and a Function1.
     */
    public ForecastScreenLambda(Object second, Object third, Object first, Object fourth, int width, int height, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                p_2 composer = (p_2) composerArg;
                // Each branch unboxes the flags on its own, so a null or non-Integer value fails
                // before the call is dispatched.
                int changed = (Integer) changedArg;
                return ForecastScreenKt.renderForecastScreen((c_2) this.second, (ForecastViewModel) this.third, (AppPremiumViewModel) this.first, (Function1) this.fourth, this.width, this.height, composer, changed);
            }
            case 1: {
                p_2 composer = (p_2) composerArg;
                int changed = (Integer) changedArg;
                return MapsSheetKt.recomposeMapsSheet((AppPremiumViewModel) this.first, (WebViewModel) this.third, (Function0) this.fourth, (c_2) this.second, this.width, this.height, composer, changed);
            }
            case 2: {
                p_2 composer = (p_2) composerArg;
                int changed = (Integer) changedArg;
                return WebViewKt.invokeWebView((WebViewModel) this.third, (c_2) this.second, (AppPremiumViewModel) this.first, (Function1) this.fourth, this.width, this.height, composer, changed);
            }
            // Kind 3 and every other unlisted kind take this branch. The second slot passes
            // through uncast, so it may hold any object.
            default: {
                p_2 composer = (p_2) composerArg;
                int changed = (Integer) changedArg;
                return AppImageComponentKt.invokeAppImageComponent(this.second, (s) this.third, (l) this.first, (v_2) this.fourth, this.width, this.height, composer, changed);
            }
        }
    }
}
