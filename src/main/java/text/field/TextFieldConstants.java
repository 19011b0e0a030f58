/*
 * Holds one spacing value, copied from Dp.defaultValue when the class initialises.
 */
package text.field;

import units.Dp;

public abstract class TextFieldConstants {
    public static final float defaultSpacing;

    static {
        defaultSpacing = Dp.defaultValue;
    }
}
