/*
 * A Function1 that stands for two one-argument callbacks, one from AppInitializer and one from
 * AdsManagerImp. The captured target and the argument are cast differently for each.
 */
package co.garrebex.weather_radar.data.global;

import Za.c_2;

import co.garrebex.mladkit_core.model.AdDisplayStatus;

import kotlin.jvm.functions.Function1;

/** Runs one of two single-argument lambdas, chosen by functionId, on the captured target. */
public final class InitStatusFunction implements Function1 {
    public final int functionId;
    public final Object target;

    public InitStatusFunction(Object target, int functionId) {
        this.functionId = functionId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Id 0 treats the target as an AppInitializer and the argument as a c_2. Every other id
        // treats the target as a Function1 and the argument as an AdDisplayStatus. A mismatched
        // type throws ClassCastException.
        switch (this.functionId) {
            case 0:
                return AppInitializer$init$2.registerActivityCallbacks$lambda$2((AppInitializer) this.target, (c_2) p0);
            default:
                return AdsManagerImp.forwardDisplayStatus((Function1) this.target, (AdDisplayStatus) p0);
        }
    }
}
