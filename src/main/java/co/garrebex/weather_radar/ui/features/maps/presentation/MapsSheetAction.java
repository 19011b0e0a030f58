/*
 * Captures seven values at construction and, when invoked as a one-argument Kotlin function, casts
 * its argument to y_2 and passes it with all captured values to MapsSheetKt.populateMapsList,
 * returning that call's result unchanged.
 */
package co.garrebex.weather_radar.ui.features.maps.presentation;

import J.y_2;

import K0.a_2;

import android.content.Context;

import co.garrebex.weather_radar.ui.features.webview.presentation.WebViewModel;

import j0.h0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import qb.c_2;

public final class MapsSheetAction implements Function1 {

    public final boolean enabled;

    public final h0_2 state;

    public final WebViewModel webViewModel;

    public final Function0 callback;

    public final c_2 actions;

    public final a_2 launcher;

    public final Context context;

    public MapsSheetAction(boolean enabled, h0_2 state, WebViewModel webViewModel, Function0 callback, c_2 actions, a_2 launcher, Context context) {
        this.enabled = enabled;
        this.state = state;
        this.webViewModel = webViewModel;
        this.callback = callback;
        this.actions = actions;
        this.launcher = launcher;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast runs before the call, so an argument of any other type throws
        // ClassCastException and populateMapsList is never reached, while a null argument passes
        // the cast.
        y_2 scope = (y_2) obj;
        return MapsSheetKt.populateMapsList(this.enabled, this.state, this.webViewModel, this.callback, this.actions, this.launcher, this.context, scope);
    }
}
