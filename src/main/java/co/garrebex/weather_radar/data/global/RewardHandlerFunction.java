/*
 * A Function1 with no captured state that stands for two callbacks, one taking a Map and one
 * taking an AdRewardedItem.
 */
package co.garrebex.weather_radar.data.global;

import co.garrebex.mladkit_core.model.AdRewardedItem;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Runs one of two single-argument lambdas, chosen by functionId. */
public final class RewardHandlerFunction implements Function1 {
    public final int functionId;

    public RewardHandlerFunction(int functionId) {
        this.functionId = functionId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Id 0 casts the argument to Map, and every other id casts it to AdRewardedItem. An
        // argument of the wrong type throws ClassCastException.
        switch (this.functionId) {
            case 0:
                return AppInitializer$init$2.init$lambda$3((Map) p0);
            default:
                return AdsManagerImp.handleRewardedItem((AdRewardedItem) p0);
        }
    }
}
