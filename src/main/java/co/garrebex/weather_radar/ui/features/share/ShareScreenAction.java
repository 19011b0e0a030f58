/*
 * Wraps two share-screen actions as a no-argument callback. Kind 0 casts the stored value to c_2
 * and passes it to popBack. Any other kind casts it to a Context and passes it to share.
 */
package co.garrebex.weather_radar.ui.features.share;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import qb.c_2;

public final class ShareScreenAction implements Function0 {
    // Selects which action invoke() delegates to
    public final int kind;
    public final Object value;

    /**
     * value must match the type that kind implies, or invoke() throws ClassCastException.
     */
    public ShareScreenAction(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return ShareScreenKt$ShareScreen$2.popBack((c_2) this.value);
            default:
                return ShareScreenKt$ShareScreen$2.share((Context) this.value);
        }
    }
}
