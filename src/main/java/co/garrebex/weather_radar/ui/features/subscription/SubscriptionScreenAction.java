/*
 * Wraps two subscription-screen actions as one no-argument callback. Kind 0 casts the stored value
 * to c_2 and calls popBack. Any other kind casts it to SubscriptionViewModel and calls
 * restorePurchases.
 */
package co.garrebex.weather_radar.ui.features.subscription;

import kotlin.jvm.functions.Function0;

public final class SubscriptionScreenAction implements Function0 {
    // Selects which action invoke() delegates to
    public final int kind;
    public final Object value;

    /**
     * The type of obj must match kind. The cast happens only when invoke() runs, so a mismatch is
     * not caught here.
     */
    public SubscriptionScreenAction(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return SubscriptionScreenKt$SubscriptionScreen$5.popBack((qb.c_2) this.value);
            default:
                return SubscriptionScreenKt.restorePurchases((SubscriptionViewModel) this.value);
        }
    }
}
