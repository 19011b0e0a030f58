/*
 * Wraps an action and an index into a two-argument call that forwards to one of three composable
 * entry points chosen by kind: the hour-by-hour lock, the full-access overlay, or the back
 * handler. Every branch passes the action, the index, the composer and the unboxed flags, in that
 * order.
 */
package co.garrebex.weather_radar.ui.features.forecast.component;

import co.garrebex.weather_radar.util.BackHandlerKt;

import j0.p_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HourByHourTrampoline implements Function2 {
    public final int kind;
    public final Function0 action;
    public final int index;

    public HourByHourTrampoline(Function0 action, int index, int kind) {
        this.kind = kind;
        this.action = action;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int index = this.index;
        p_2 composer = (p_2) composerArg;
        int changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                return HourByHourKt.houseByHouseLockRecompose(this.action, index, composer, changed);
            case 1:
                return NextDayForecastKt.invokeFullAccessOverlay(this.action, index, composer, changed);
            // Any kind other than 0 and 1, including negative values, falls through to the back
            // handler.
            default:
                return BackHandlerKt.invokeBackHandler(this.action, index, composer, changed);
        }
    }
}
