/*
 * Holds five colors packed as longs for a context menu's background, text and icons, with separate
 * text and icon colors for the disabled state. It gives value equality, hashing and a readable
 * string based on all five fields.
 */
package app.ui.contextmenu;

import C0.u_2;

import kotlin.ULong;

import t0.q_2;

public final class ContextMenuColors {

    /**
     * Each color is compared through u_2.c rather than ==, so equals follows that method's notion
     * of equal colors.
     */
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof ContextMenuColors)) {
            ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
            // All five colors must match for equals to return true; a single difference returns
            // false.
            if (u_2.c(this.backgroundColor, contextMenuColors.backgroundColor) && u_2.c(this.textColor, contextMenuColors.textColor) && u_2.c(this.iconColor, contextMenuColors.iconColor) && u_2.c(this.disabledTextColor, contextMenuColors.disabledTextColor) && u_2.c(this.disabledIconColor, contextMenuColors.disabledIconColor)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = u_2.h;
        ULong.Companion companion = ULong.Companion;
        // Starts from the background color's hash times 31, folds in the text, icon and
        // disabled-text colors through q_2.f with multiplier 31, then adds the disabled-icon hash.
        return Long.hashCode(this.disabledIconColor) + q_2.f(q_2.f(q_2.f(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each A1.c_2.q call appends one formatted color followed by the label of the next field.
        // The last color is formatted with u_2.i before the closing parenthesis is added.
        A1.c_2.q(this.backgroundColor, ", textColor=", sb);
        A1.c_2.q(this.textColor, ", iconColor=", sb);
        A1.c_2.q(this.iconColor, ", disabledTextColor=", sb);
        A1.c_2.q(this.disabledTextColor, ", disabledIconColor=", sb);
        sb.append((Object) u_2.i(this.disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}
