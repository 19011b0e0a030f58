/*
 * Composable body that takes the menu colors and draws one separator row, or skips drawing when
 * the composer allows it.
 */
package app.ui.contextmenu;

import C0.M_2;

import H.o_2;

import j0.p_2;
import j0.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Draws a full-width separator line in the icon color.
public final class ContextMenuContent implements Function3 {

    public static final ContextMenuContent INSTANCE = new ContextMenuContent();

    @Override
    public final Object invoke(Object colorsArg, Object composerArg, Object changedArg) {
        ContextMenuColors colors = (ContextMenuColors) colorsArg;
        p_2 content = (p_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When bits 1 and 2 of the changed value are both clear, the colors' change state is
        // computed: 4 if f reports the colors as changed, otherwise 2.
        if ((intValue & 6) == 0) {
            intValue |= ((u_2) content).f(colors) ? 4 : 2;
        }
        int i = intValue;
        u_2 textFieldMeasurer = (u_2) content;
        // N decides whether to draw, from bit 0 and from whether the masked bits equal 18. When it
        // returns false, Q skips this group.
        if (textFieldMeasurer.N(i & 1, (i & 19) != 18)) {
            // The padding and thickness come from ContextMenuDefaults and the fill from
            // colors.iconColor, so editing those defaults changes every separator.
            o_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.a_2.l(v0.p_2.a, 0.0f, ContextMenuDefaults.separatorPadding, 1).d(androidx.compose.foundation.layout.c_2.a), ContextMenuDefaults.separatorThickness), colors.iconColor, M_2.a), textFieldMeasurer, 0);
        } else {
            textFieldMeasurer.Q();
        }
        return Unit.INSTANCE;
    }
}
