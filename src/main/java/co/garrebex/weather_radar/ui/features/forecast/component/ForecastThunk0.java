/*
 * Turns a stored function into a no-argument action that calls one of twelve forwarding methods,
 * picked by kind. Kinds 0 to 10 treat the target as a Function0. Every other kind, including 11
 * and negative values, reaches the default branch and treats the target as a Function1. Each kind
 * must be paired with a target of the matching type.
 */
package co.garrebex.weather_radar.ui.features.forecast.component;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ForecastThunk0 implements Function0 {
    public final int kind;
    public final Function target;

    public ForecastThunk0(Function target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ChangeBackgroundSheetKt$ChangeBackgroundSheet$1.invokeOnBack((Function0) this.target);
            case 1:
                return NextDayForecastKt$DetailNextDayItem$1$1$1$1.invokeGoPremiumAction((Function0) this.target);
            case 2:
                return ForecastCurrentKt.invokeChangeBackgroundAction((Function0) this.target);
            case 3:
                return ForecastTopSearchKt.invokeTopSearchFirst((Function0) this.target);
            case 4:
                return ForecastTopSearchKt.invokeTopSearchSecond((Function0) this.target);
            case 5:
                return ForecastTopSearchKt.invokeTopSearchThird((Function0) this.target);
            case 6:
                return ForecastTopSearchKt.invokeTopSearchFourth((Function0) this.target);
            case 7:
                return HourByHourKt.invokeUnlockClick((Function0) this.target);
            case 8:
                return NextDayForecastKt.invokeNextDayForecastClick((Function0) this.target);
            case 9:
                return NextDayForecastKt.invokeHeaderNextDayClick((Function0) this.target);
            case 10:
                return NextDayForecastKt.invokeFullAccessOverlayClick((Function0) this.target);
            // The default branch casts to Function1, so a target that is not a Function1 with an
            // unlisted kind fails with ClassCastException only when invoked, not at construction.
            default:
                return HourByHourKt.invokeHeaderClick((Function1) this.target);
        }
    }
}
