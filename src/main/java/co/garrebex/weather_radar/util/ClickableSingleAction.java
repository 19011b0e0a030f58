/*
 * Defers a click to one of two ExtensionsKt$clickableSingle$1 handlers and passes the stored
 * action, scope, state and time unchanged.
 */
package co.garrebex.weather_radar.util;

import Wc.I_2;

import j0.h0_2;

import kotlin.jvm.functions.Function0;

// One lambda class shared by two call sites; kind selects which one runs.
public final class ClickableSingleAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final I_2 scope;
    public final h0_2 state;
    public final long time;

    public ClickableSingleAction(Function0 function0, I_2 scope, h0_2 state, long time, int i) {
        this.kind = i;
        this.action = function0;
        this.scope = scope;
        this.state = state;
        this.time = time;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        h0_2 state = this.state;
        long time = this.time;
        // The test is inverted: kind 0 selects handleAnimatedClick and every nonzero kind selects
        // handleInstantClick, so any newly added kind value would take the instant path.
        return i != 0 ? ExtensionsKt$clickableSingle$1.handleInstantClick(this.action, this.scope, state, time) : ExtensionsKt$clickableSingle$1.handleAnimatedClick(this.action, this.scope, state, time);
    }
}
