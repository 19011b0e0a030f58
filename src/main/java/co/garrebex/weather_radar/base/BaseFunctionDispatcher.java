/*
 * Lets a single Function0 class stand for four no-argument callbacks. The creator supplies a case
 * id and the captured value, and invoke casts that value to the type the chosen body needs.
 */
package co.garrebex.weather_radar.base;

import j0.h0_2;

import kotlin.jvm.functions.Function0;

/** Runs one of several lambda bodies, chosen by functionId, on the captured target. */
public final class BaseFunctionDispatcher implements Function0 {
    public final int functionId;
    /**
     * Cases 0 to 2 need a Function0 here, and the default case needs an h0_2.
     */
    public final Object target;

    public BaseFunctionDispatcher(Object target, int functionId) {
        this.functionId = functionId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0, 1 and 2 are matched explicitly; any other id, including a negative one, takes
        // the default branch. If the target does not match that branch's type, the cast throws
        // ClassCastException.
        switch (this.functionId) {
            case 0:
                return AppDialogKt$AppDialog$2.invoke$lambda$0((Function0) this.target);
            case 1:
                return BaseBottomSheetKt$BaseBottomSheet$1.invoke$lambda$0((Function0) this.target);
            case 2:
                return AppDialogKt.invoke$lambda$0((Function0) this.target);
            default:
                return BaseViewKt$BaseView$1.dismissDialog$lambda$12((h0_2) this.target);
        }
    }
}
