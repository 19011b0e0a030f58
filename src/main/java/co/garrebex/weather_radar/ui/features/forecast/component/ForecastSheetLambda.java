/*
 * Packs two different two-argument callbacks into one class and picks between them with the kind
 * field that each constructor fixes. Kind 0 comes from the Function3 constructor and forwards to
 * onPointerChange. Kind 1 comes from the Function0 constructor and forwards to
 * restartChangeBackgroundSheet. Both paths pass the captured function, context and index pair
 * ahead of the two call arguments.
 */
package co.garrebex.weather_radar.ui.features.forecast.component;

import B0.b_2;

import O0.v_2;

import co.garrebex.weather_radar.ui.features.forecast.presentation.ForecastViewModel;

import j0.f0_2;
import j0.p_2;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ForecastSheetLambda implements Function2 {
    /**
     * Only the constructors set this, to 0 for the Function3 form and 1 for the Function0 form,
     * and it decides how function and context are cast in invoke.
     */
    public final int kind;
    public final Function function;
    public final Object context;
    public final int startIndex;
    public final int endIndex;

    public ForecastSheetLambda(Function3 function, int startIndex, int endIndex, f0_2 context) {
        this.kind = 0;
        this.function = function;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.context = context;
    }

    public ForecastSheetLambda(Function0 function, ForecastViewModel context, int startIndex, int endIndex) {
        this.kind = 1;
        this.function = function;
        this.context = context;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return HourByHourKt$HourByHourUnlock$1$1$1$1$1$2$1.onPointerChange((Function3) this.function, this.startIndex, this.endIndex, (f0_2) this.context, (v_2) first, (b_2) second);
            // Any kind other than 0 lands here, so kind 1 depends on the default branch. The
            // second argument is cast and passed on as an Integer object, not unboxed.
            default:
                return ChangeBackgroundSheetKt.restartChangeBackgroundSheet((Function0) this.function, (ForecastViewModel) this.context, this.startIndex, this.endIndex, (p_2) first, (Integer) second);
        }
    }
}
