/*
 * Exposes one shared r0.b_2 wrapper around the ContextMenuContent singleton as the separator row.
 */
package app.ui.contextmenu;

public abstract class ContextMenuComposables {

    public static final r0.b_2 separator = new r0.b_2(ContextMenuContent.INSTANCE, -355168742, false);
}
