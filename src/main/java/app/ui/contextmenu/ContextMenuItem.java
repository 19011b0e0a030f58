/*
 * Composable body for one context menu row. It computes the row's label from the label function,
 * reports a blank label, and then hands the text, colors, modifier, icon and click action to l.c.
 */
package app.ui.contextmenu;

import Uc.n_2;

import j0.p_2;
import j0.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import v0.s;

public final class ContextMenuItem implements Function3 {

    public final Function2 label;
    public final boolean enabled;
    public final s sizeValue;
    public final Function3 icon;
    public final Function0 onClick;

    public ContextMenuItem(Function2 label, boolean enabled, s sizeValue, Function3 icon, Function0 onClick) {
        this.label = label;
        this.enabled = enabled;
        this.sizeValue = sizeValue;
        this.icon = icon;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object colorsArg, Object composerArg, Object changedArg) {
        ContextMenuColors colors = (ContextMenuColors) colorsArg;
        p_2 content = (p_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When bits 1 and 2 are clear, the colors' change state is computed: 4 if changed,
        // otherwise 2.
        if ((intValue & 6) == 0) {
            intValue |= ((u_2) content).f(colors) ? 4 : 2;
        }
        int i = intValue;
        u_2 textFieldMeasurer = (u_2) content;
        if (textFieldMeasurer.N(i & 1, (i & 19) != 18)) {
            // The label is itself a composable, called with changed value 0, and its result must
            // be a String.
            String text = (String) this.label.invoke(textFieldMeasurer, 0);
            // A label that is empty or all whitespace is passed to G.b_2.c with the message shown.
            if (n_2.d0(text)) {
                G.b_2.c("Label must not be blank");
            }
            // Shifting by 6 and masking with 896 moves the colors bits into the slot for l.c's
            // third parameter; for example, i equal to 4 gives 256.
            l.c(text, this.enabled, colors, this.sizeValue, this.icon, this.onClick, textFieldMeasurer, (i << 6) & 896);
        } else {
            textFieldMeasurer.Q();
        }
        return Unit.INSTANCE;
    }
}
