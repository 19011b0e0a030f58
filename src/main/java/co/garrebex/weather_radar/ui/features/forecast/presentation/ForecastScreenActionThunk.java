/*
 * Turns a captured c_2 into a no-argument action that, by kind, calls shareApp,
 * openSubscriptionScreen, openHourByHourSubscription or openFullAccessSubscription, passing the
 * same source each time.
 */
package co.garrebex.weather_radar.ui.features.forecast.presentation;

import kotlin.jvm.functions.Function0;

import qb.c_2;

public final class ForecastScreenActionThunk implements Function0 {
    public final int kind;
    public final c_2 source;

    public ForecastScreenActionThunk(c_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ForecastScreenKt$ForecastScreen$2$1$1$1$1.shareApp(this.source);
            case 1:
                return ForecastScreenKt$ForecastScreen$2$1$1$1$1.openSubscriptionScreen(this.source);
            case 2:
                return ForecastScreenKt$ForecastScreen$2$1$1$1$2.openHourByHourSubscription(this.source);
            // Kind 3 ends here, and so does any unlisted kind, including negative values.
            default:
                return ForecastScreenKt$ForecastScreen$2$1$1$1$5.openFullAccessSubscription(this.source);
        }
    }
}
