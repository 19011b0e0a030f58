/*
 * Collects context menu rows in insertion order and composes them with a shared color set. addItem
 * wraps a label, an optional icon and a click action into an enabled ContextMenuItem. render runs
 * each stored row in order and then registers itself to run again.
 */
package app.ui.contextmenu;

import B.H_2;

import j0.C0_2;
import j0.u_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import t0.o_2;

import v0.p_2;

// Holds the composable rows of a context menu and draws them in order.
public final class ContextMenuHost {

    /**
     * Rows are drawn in the order they were added; render reads the size once and indexes from 0.
     */
    public final o_2 items = new o_2();

    /**
     * Every row added here is enabled and gets the default modifier p_2.a; the mask argument only
     * decides whether the icon is kept.
     */
    public static void addItem(ContextMenuHost contextMenuHost, Function2 labelProvider, r0.b_2 composableLambda, Function0 onClick, int i) {
        p_2 modifier = p_2.a;
        // Bit 3 of the mask means no icon was passed.
        r0.b_2 composableLambda2 = (i & 8) != 0 ? null : composableLambda;
        contextMenuHost.getClass();
        ContextMenuItem contextMenuItem = new ContextMenuItem(labelProvider, true, modifier, composableLambda2, onClick);
        r0.b_2 composableLambdaImpl = new r0.b_2(contextMenuItem, 424163756, true);
        contextMenuHost.items.add(composableLambdaImpl);
    }

    public final void render(ContextMenuColors colors, j0.p_2 drawScope, int i) {
        u_2 textFieldMeasurer = (u_2) drawScope;
        textFieldMeasurer.Y(1320309496);
        int dirty = i;
        // When bits 1 and 2 are clear, the colors' change state is computed: 4 if changed,
        // otherwise 2.
        if ((i & 6) == 0) {
            dirty |= textFieldMeasurer.f(colors) ? 4 : 2;
        }
        // In the same way, bits 5 and 4 (32 or 16) record whether this host counts as changed.
        if ((i & 48) == 0) {
            dirty |= textFieldMeasurer.f(this) ? 32 : 16;
        }
        if (!textFieldMeasurer.N(dirty & 1, (dirty & 19) != 18)) {
            textFieldMeasurer.Q();
        } else {
            o_2 ownerScope = this.items;
            int size = ownerScope.size();
            // Each row gets only dirty & 14, the bits that describe the colors argument.
            for (int index = 0; index < size; index++) {
                ((Function3) ownerScope.get(index)).invoke(colors, textFieldMeasurer, Integer.valueOf(dirty & 14));
            }
        }
        // The restart block captures the original i rather than dirty, so a later rerun computes
        // its flags again.
        C0_2 scope = textFieldMeasurer.r();
        if (scope != null) {
            scope.d = new H_2(this, i, 1, colors);
        }
    }
}
