/*
 * Captures a flag, the forecast view model and a c_2, so that a no-argument call forwards all
 * three to onIntervalClick for kind 0 or to onIntervalNextDayClick for any other kind. The flag is
 * a final primitive, so it holds the value from the moment the thunk was built and does not follow
 * later changes.
 */
package co.garrebex.weather_radar.ui.features.forecast.presentation;

import kotlin.jvm.functions.Function0;

import qb.c_2;

public final class ForecastScreenBoolThunk implements Function0 {
    public final int kind;
    public final boolean flag;
    public final ForecastViewModel model;
    public final c_2 callback;

    public ForecastScreenBoolThunk(boolean flag, ForecastViewModel model, c_2 callback, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ForecastScreenKt$ForecastScreen$2$1$1$1$4.onIntervalClick(this.flag, this.model, this.callback);
            default:
                return ForecastScreenKt$ForecastScreen$2$1$1$1$5.onIntervalNextDayClick(this.flag, this.model, this.callback);
        }
    }
}
