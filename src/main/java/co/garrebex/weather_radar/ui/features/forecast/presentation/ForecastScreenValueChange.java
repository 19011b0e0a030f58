/*
 * Forwards a changed value, together with a captured a_2 and view model, to the hour-by-hour
 * handlers. Kind 0 expects an Integer and calls onSingleClickHourByHour; any other kind expects a
 * Float and calls onScrollHourByHourFinish.
 */
package co.garrebex.weather_radar.ui.features.forecast.presentation;

import K0.a_2;

import kotlin.jvm.functions.Function1;

public final class ForecastScreenValueChange implements Function1 {
    public final int kind;
    public final a_2 source;
    public final ForecastViewModel model;

    public ForecastScreenValueChange(a_2 source, ForecastViewModel model, int kind) {
        this.kind = kind;
        this.source = source;
        this.model = model;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // The value is cast, not converted, so passing a Float to kind 0, or an Integer to
                // any other kind, throws ClassCastException.
                return ForecastScreenKt$ForecastScreen$2$1$1$1$2.onSingleClickHourByHour(this.source, this.model, (Integer) value);
            default:
                return ForecastScreenKt$ForecastScreen$2$1$1$1$2.onScrollHourByHourFinish(this.source, this.model, (Float) value);
        }
    }
}
