/*
 * A Function0 that stands for two argument-free BaseView callbacks and carries no captured state.
 */
package co.garrebex.weather_radar.base;

import kotlin.jvm.functions.Function0;

/** Runs one of the BaseView lambda bodies, chosen by functionId. */
public final class BaseViewFunction implements Function0 {
    public final int functionId;

    public BaseViewFunction(int functionId) {
        this.functionId = functionId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only id 0 selects lambda$10; every other value runs lambda$3.
        switch (this.functionId) {
            case 0:
                return BaseViewKt$BaseView$1.invoke$lambda$23$lambda$20$lambda$17$lambda$14$lambda$10();
            default:
                return BaseViewKt$BaseView$1.invoke$lambda$23$lambda$20$lambda$17$lambda$14$lambda$3();
        }
    }
}
