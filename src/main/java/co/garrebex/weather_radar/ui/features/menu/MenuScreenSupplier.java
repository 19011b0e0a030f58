/*
 * Holds one untyped target and a type code, and on each no-argument invocation casts the target to
 * what the chosen branch needs.
 */
package co.garrebex.weather_radar.ui.features.menu;

import j0.h0_2;

import kotlin.jvm.functions.Function0;

public final class MenuScreenSupplier implements Function0 {

    // Selects which action invoke() runs.
    public final int type;

    public final Object target;

    public MenuScreenSupplier(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Code 0 needs a MenuViewModel target and any other code an h0_2, so a mismatched target
        // throws ClassCastException only when invoked.
        switch (this.type) {
            case 0:
                return MenuScreenKt$MenuScreen$3.onMenuViewModelAction((MenuViewModel) this.target);
            default:
                return MenuScreenKt.updateMenuState((h0_2) this.target);
        }
    }
}
