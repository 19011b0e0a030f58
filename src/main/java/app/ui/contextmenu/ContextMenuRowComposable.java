/*
 * Stores the arguments of one of two composable calls so it can run again as a function of a
 * composer and a changed Integer. Kind 0 runs a context menu row through l.c again, and kind 1
 * runs the forecast top search again. Both kinds share the same fields, and each constructor
 * decides which slot holds which value.
 */
package app.ui.contextmenu;

import co.garrebex.weather_radar.ui.features.forecast.component.ForecastTopSearchKt;

import j0.p_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import v0.s;

public final class ContextMenuRowComposable implements Function2 {
    /**
     * The first constructor sets 0 and the second sets 1; invoke treats any value other than 0
     * like 1.
     */
    public final int kind;

    public final String text;
    public final boolean enabled;
    /**
     * first, second, function and action hold different types per kind: colors, a modifier, an
     * icon and a click action for kind 0, and four Function0 actions for kind 1.
     */
    public final Object first;
    public final Object second;
    public final Function function;
    public final Function0 action;
    public final int flags;

    public ContextMenuRowComposable(String text, boolean enabled, ContextMenuColors contextMenuColors, s sizeValue, Function3 function3, Function0 onAction, int flags) {
        this.kind = 0;
        this.text = text;
        this.enabled = enabled;
        this.first = contextMenuColors;
        this.second = sizeValue;
        this.function = function3;
        this.action = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                p_2 drawScope = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                String text = this.text;
                boolean z = this.enabled;
                ContextMenuColors colors = (ContextMenuColors) this.first;
                s sizeValue = (s) this.second;
                Function3 function3 = (Function3) this.function;
                Function0 onAction = this.action;
                // Bit 0 is set on the stored flags before j0.b_2.q, the same way
                // ContextMenuCallAdapter handles its row case.
                int q = j0.b_2.q(this.flags | 1);
                l.c(text, z, colors, sizeValue, function3, onAction, drawScope, q);
                return Unit.INSTANCE;
            default:
                // Reads the slots in the order the kind-1 constructor filled them, so the callee
                // gets the three actions, enabled, the extra action and the label in constructor
                // order.
                return ForecastTopSearchKt.recomposeForecastTopSearch((Function0) this.second, (Function0) this.function, (Function0) this.action, this.enabled, (Function0) this.first, this.text, this.flags, (p_2) composerArg, ((Integer) changedArg).intValue());
        }
    }

    /**
     * Spreads the actions over second, function, action and first; invoke must read them back in
     * this same mapping.
     */
    public ContextMenuRowComposable(Function0 firstAction, Function0 secondAction, Function0 thirdAction, boolean enabled, Function0 extraAction, String label, int flags) {
        this.kind = 1;
        this.second = firstAction;
        this.function = secondAction;
        this.action = thirdAction;
        this.enabled = enabled;
        this.first = extraAction;
        this.text = label;
        this.flags = flags;
    }
}
