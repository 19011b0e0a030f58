/*
 * Value-change handler that forwards a proposed TextFieldValue to TextFieldImpl.updateValue. Along
 * with it go the field's current value from textState, an upper limit, the scroll state, and a
 * StateCallback bound to textState. The two modes differ in the index passed first, the limit, and
 * the callback tag.
 */
package text.field;

import callback.StateCallback;
import input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import node.ScrollState;
import runtime.MapEntryState;

public final class TextFieldDecorationLambda implements Function1 {
    public final int mode;
    public final TextFieldColors colors;
    public final ScrollState scrollState;
    public final MapEntryState textState;

    public TextFieldDecorationLambda(TextFieldColors colors, ScrollState scrollState, MapEntryState textState, int mode) {
        this.mode = mode;
        this.colors = colors;
        this.scrollState = scrollState;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object decor) {
        MapEntryState textState = this.textState;
        switch (this.mode) {
            case 0: {
                TextFieldValue value = (TextFieldValue) decor;
                float iconSpacing = TextFieldImpl.spacing;
                TextFieldValue textFieldValue = (TextFieldValue) textState.getValue();
                // The limit is 23 when the FocusController's is24Hour flag is set and 12
                // otherwise, so the colors object must be a FocusController.
                int maxValue = ((FocusController) colors).is24Hour ? 23 : 12;
                TextFieldImpl.updateValue(0, colors, value, textFieldValue, maxValue, scrollState,
                        new StateCallback(textState, 6));
                return Unit.INSTANCE;
            }
            default: {
                TextFieldValue value = (TextFieldValue) decor;
                float iconSpacing = TextFieldImpl.spacing;
                TextFieldValue textFieldValue = (TextFieldValue) textState.getValue();
                // This mode uses index 1, a fixed limit of 0x3b (59) and callback tag 7, with no
                // FocusController cast.
                TextFieldImpl.updateValue(1, colors, value, textFieldValue, 0x3b, scrollState,
                        new StateCallback(textState, 7));
                return Unit.INSTANCE;
            }
        }
    }
}
