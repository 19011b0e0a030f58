/*
 * Dispatches a single argument to one of three handlers by kind. The type of target depends on
 * kind: a ForecastViewModel for 0, a c_2 for 1, and a List for any other kind.
 */
package co.garrebex.weather_radar.ui.features.forecast.presentation;

import J.y_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import qb.c_2;

public final class ForecastScreenCallback implements Function1 {
    public final int kind;
    public final Object target;

    public ForecastScreenCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // The argument must be a non-null Boolean here, because unboxing a null throws
                // NullPointerException.
                return ForecastScreenKt$ForecastScreen$2$1$1$1$2.onHeaderClickHourByHour((ForecastViewModel) this.target, ((Boolean) arg).booleanValue());
            case 1:
                return ForecastScreenKt$ForecastScreen$2$1$1$1$3.onIndicatorClick((c_2) this.target, (String) arg);
            default:
                return ForecastScreenKt.populateHourlyRow((List) this.target, (y_2) arg);
        }
    }
}
