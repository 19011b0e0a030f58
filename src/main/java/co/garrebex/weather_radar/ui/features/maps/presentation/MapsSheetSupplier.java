/*
 * Holds five captured values plus a type code and, when invoked with no arguments, forwards all
 * five in the same order to one of two static handlers on MapsSheetKt$MapsSheet$1$1$1$1$2,
 * returning whatever that handler returns.
 */
package co.garrebex.weather_radar.ui.features.maps.presentation;

import K0.a_2;

import android.content.Context;

import co.garrebex.weather_radar.ui.features.webview.presentation.WebViewModel;

import kotlin.jvm.functions.Function0;

import qb.c_2;

public final class MapsSheetSupplier implements Function0 {

    // Selects which action invoke() runs.
    public final int type;

    public final a_2 launcher;

    public final boolean enabled;

    public final c_2 actions;

    public final WebViewModel webViewModel;

    public final Context context;

    public MapsSheetSupplier(a_2 launcher, boolean enabled, c_2 actions, WebViewModel webViewModel, Context context, int type) {
        this.type = type;
        this.launcher = launcher;
        this.enabled = enabled;
        this.actions = actions;
        this.webViewModel = webViewModel;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 selects onPrimaryAction; every other code, for example 1 or 7, falls to the
        // default branch and runs onSecondaryAction with the same five arguments.
        switch (this.type) {
            case 0:
                return MapsSheetKt$MapsSheet$1$1$1$1$2.onPrimaryAction(this.launcher, this.enabled, this.actions, this.webViewModel, this.context);
            default:
                return MapsSheetKt$MapsSheet$1$1$1$1$2.onSecondaryAction(this.launcher, this.enabled, this.actions, this.webViewModel, this.context);
        }
    }
}
