/*
 * Provides the fixed sizes, alignment and label text settings shared by context menu rows, set
 * once in the static initializer.
 */
package app.ui.contextmenu;

import j1.y_2;

public abstract class ContextMenuDefaults {

    /**
     * Widths, heights, padding and sizes are plain floats taken from integer literals, with no
     * unit conversion here.
     */
    public static final float minimumWidth;
    public static final float maximumWidth;
    public static final float rowHeight;
    public static final float elevation;
    public static final float cornerSize;
    public static final v0.i_2 labelAlignment;
    public static final int labelTextAlign;
    public static final float horizontalPadding;
    public static final float verticalPadding;
    public static final float iconSize;
    public static final float separatorThickness;
    public static final float separatorPadding;
    public static final long labelFontSize;
    public static final y_2 labelFontWeight;
    public static final long labelLineHeight;
    public static final long labelLetterSpacing;

    static {
        minimumWidth = 112;
        maximumWidth = 280;
        rowHeight = 48;
        elevation = 3;
        cornerSize = 4;
        labelAlignment = v0.c_2.k;
        labelTextAlign = 5;
        horizontalPadding = 12;
        verticalPadding = 8;
        iconSize = 24;
        separatorThickness = 1;
        // Copies verticalPadding, so this assignment must stay after verticalPadding's. Changing
        // verticalPadding also changes the separator spacing.
        separatorPadding = verticalPadding;
        // Font size and line height are built through z4.f_2.t from the given integers; letter
        // spacing comes from z4.f_2.w.
        labelFontSize = z4.f_2.t(14);
        labelFontWeight = y_2.l;
        labelLineHeight = z4.f_2.t(20);
        labelLetterSpacing = z4.f_2.w(4294967296L, 0.1f);
    }
}
