/*
 * Wraps a function into a no-argument action. Kinds 0, 1 and 2 treat the target as a Function1 and
 * call openSearchSheet, openNotificationSheet or openChangeBackgroundSheet with it. Any other kind
 * treats the target as a Function0 and forwards it to invokeChangeInterval.
 */
package co.garrebex.weather_radar.ui.features.forecast.presentation;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ForecastScreenThunk0 implements Function0 {
    public final int kind;
    public final Function target;

    public ForecastScreenThunk0(Function target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ForecastScreenKt$ForecastScreen$2$1$1$1$1.openSearchSheet((Function1) this.target);
            case 1:
                return ForecastScreenKt$ForecastScreen$2$1$1$1$1.openNotificationSheet((Function1) this.target);
            case 2:
                return ForecastScreenKt$ForecastScreen$2$1$1$1$1.openChangeBackgroundSheet((Function1) this.target);
            // A kind and target type that do not match throw ClassCastException only at invoke
            // time, not at construction.
            default:
                return ForecastScreenKt.invokeChangeInterval((Function0) this.target);
        }
    }
}
