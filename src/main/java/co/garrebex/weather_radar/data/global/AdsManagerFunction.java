/*
 * A Function0 that stands for several no-argument AdsManagerImp callbacks; it captures no state,
 * so the id alone decides what runs.
 */
package co.garrebex.weather_radar.data.global;

import kotlin.jvm.functions.Function0;

/** Runs one of the AdsManagerImp callback lambdas, chosen by functionId. */
public final class AdsManagerFunction implements Function0 {
    public final int functionId;

    public AdsManagerFunction(int functionId) {
        this.functionId = functionId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids do not follow the lambda numbers. For example, id 1 runs lambda$7 and id 6 runs
        // lambda$1. Ids 0 to 7 are matched explicitly, and 8 or any other value runs lambda$5.
        switch (this.functionId) {
            case 0:
                return AdsManagerImp.callback$lambda$0();
            case 1:
                return AdsManagerImp.callback$lambda$7();
            case 2:
                return AdsManagerImp.callback$lambda$2();
            case 3:
                return AdsManagerImp.callback$lambda$9();
            case 4:
                return AdsManagerImp.callback$lambda$10();
            case 5:
                return AdsManagerImp.callback$lambda$3();
            case 6:
                return AdsManagerImp.callback$lambda$1();
            case 7:
                return AdsManagerImp.callback$lambda$4();
            default:
                return AdsManagerImp.callback$lambda$5();
        }
    }
}
