/*
 * Key filter that reads the event's Unicode character and the selection start of the current text
 * value held in textState. Mode 0 moves to FocusController index 1 when a digit is typed with the
 * cursor at position 2 in a two-character text, and never consumes the key. The other mode moves
 * to index 0 when a key with no character is pressed at position 0, and consumes only that key.
 */
package text.field;

import input.TextFieldValue;
import key.KeyEventWrapper;
import kotlin.jvm.functions.Function1;
import runtime.MapEntryState;
import style.TextStyleHolder;

public final class KeyEventFilterLambda implements Function1 {
    public final int mode;
    public final TextFieldColors colors;
    public final MapEntryState textState;

    public KeyEventFilterLambda(TextFieldColors colors, MapEntryState textState, int mode) {
        this.mode = mode;
        this.colors = colors;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object keyEvent) {
        TextFieldColors colors = this.colors;
        MapEntryState textState = this.textState;
        boolean handled;
        switch (this.mode) {
            case 0: {
                int ch = ((KeyEventWrapper) keyEvent).event.getUnicodeChar();
                // Codes 48 to 57 are the ASCII digits '0' to '9', so only those pass.
                boolean inRange = (ch < 48) ? false : ch < 58;
                if (inRange) {
                    float iconSpacing = TextFieldImpl.spacing;
                    TextFieldValue textValue = (TextFieldValue) textState.getValue();
                    long selection = textValue.selection;
                    int helper = TextStyleHolder.defaultValue;
                    // The selection packs its start offset in the upper 32 bits. Example: text
                    // "12" with the cursor after the second digit gives start 2 and length 2, so
                    // typing '3' triggers select(1).
                    int start = (int) (selection >> 32);
                    if (start == 2) {
                        TextFieldValue textValue2 = (TextFieldValue) textState.getValue();
                        if (textValue2.content.text.length() == 2) {
                            ((FocusController) colors).select(1);
                        }
                    }
                }
                // Returning false leaves the digit for normal handling even after focus moves.
                return Boolean.FALSE;
            }
            default: {
                int ch = ((KeyEventWrapper) keyEvent).event.getUnicodeChar();
                // getUnicodeChar returns 0 for keys that produce no character, and only those can
                // reach the position-0 check.
                if (ch == 0) {
                    float iconSpacing = TextFieldImpl.spacing;
                    TextFieldValue textValue = (TextFieldValue) textState.getValue();
                    long selection = textValue.selection;
                    int helper = TextStyleHolder.defaultValue;
                    handled = ((int) (selection >> 32)) == 0;
                } else {
                    handled = false;
                }
                if (handled) {
                    ((FocusController) colors).select(0);
                }
                return Boolean.valueOf(handled);
            }
        }
    }
}
