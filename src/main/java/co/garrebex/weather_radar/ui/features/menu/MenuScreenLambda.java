/*
 * Captures an index, the activity, the view model, a flag and three more values, and on each
 * no-argument invocation passes all seven, in that order, to
 * MenuScreenKt$MenuScreen$3$1$1$1$2.onMenuItemClick, returning its result.
 */
package co.garrebex.weather_radar.ui.features.menu;

import Wc.I_2;

import a9.c_2;

import co.garrebex.weather_radar.activity.MainActivity;

import j0.m1_2;

import kotlin.jvm.functions.Function0;

public final class MenuScreenLambda implements Function0 {

    public final int index;

    public final MainActivity activity;

    public final I_2 scope;

    public final MenuViewModel viewModel;

    public final boolean enabled;

    public final m1_2 state;

    public final c_2 actions;

    public MenuScreenLambda(int index, MainActivity activity, I_2 scope, MenuViewModel viewModel, boolean enabled, m1_2 state, c_2 actions) {
        this.index = index;
        this.activity = activity;
        this.scope = scope;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.state = state;
        this.actions = actions;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All fields are final, so every invocation of one instance passes the same seven
        // arguments.
        m1_2 state = this.state;
        c_2 actions = this.actions;
        return MenuScreenKt$MenuScreen$3$1$1$1$2.onMenuItemClick(this.index, this.activity, this.scope, this.viewModel, this.enabled, state, actions);
    }
}
