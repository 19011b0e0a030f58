/*
 * A Function2 that captures the arguments of an AdsManager call and forwards them, together with
 * the two invocation arguments, to one of two AdsManagerKt functions.
 */
package co.garrebex.weather_radar.data.global;

import j0.p_2;

import kotlin.jvm.functions.Function2;

/** Runs one of the AdsManager composable lambdas, chosen by functionId, with the captured arguments. */
public final class AdsManagerPairFunction implements Function2 {
    public final int functionId;
    public final AppPremiumViewModel viewModel;
    public final AdsControlType controlType;
    public final int changed;
    public final int defaults;

    /**
     * The id comes last in the parameter list but is stored first; callers must pass it in fifth
     * position.
     */
    public AdsManagerPairFunction(AppPremiumViewModel viewModel, AdsControlType controlType, int changed, int defaults, int functionId) {
        this.functionId = functionId;
        this.viewModel = viewModel;
        this.controlType = controlType;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Id 0 calls AdsManager$lambda$0, and every other id calls InternalAdsManager; both
        // receive the same captured values.
        switch (this.functionId) {
            case 0:
                // p1 must be a non-null Integer: a null throws NullPointerException on unboxing,
                // and any other type throws ClassCastException.
                return AdsManagerKt.AdsManager$lambda$0(this.viewModel, this.controlType, this.changed, this.defaults, (p_2) p0, ((Integer) p1).intValue());
            default:
                return AdsManagerKt.InternalAdsManager(this.viewModel, this.controlType, this.changed, this.defaults, (p_2) p0, ((Integer) p1).intValue());
        }
    }
}
