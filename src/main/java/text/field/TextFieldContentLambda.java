/*
 * Stores every argument needed by TextFieldImpl.render and replays them into that call when
 * invoked with a DrawScope. The incoming flag argument is unboxed, but the changed flags come only
 * from the captured changedFlags value, so each invocation renders the same state, value,
 * callbacks, colors and keyboard settings.
 */
package text.field;

import input.TextFieldValue;
import keyboard.KeyboardActions;
import keyboard.KeyboardOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import runtime.DrawScope;
import size.SizeValue;

public final class TextFieldContentLambda implements Function2 {
    public final SizeValue state;
    public final TextFieldValue value;
    /**
     * Passed unchanged to render, which receives text edits through it.
     */
    public final Function1 onValueChange;
    public final TextFieldColors colors;
    public final int maxLines;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final InteractionSource interactionSource;
    /**
     * Captured flag bits; bit 0 is forced on before each render call.
     */
    public final int changedFlags;

    public TextFieldContentLambda(SizeValue sizeVal, TextFieldValue textVal, Function1 onChange,
                                   TextFieldColors colors, int maxLines, KeyboardOptions kbOptions,
                                   KeyboardActions kbActions, InteractionSource interactionSrc, int flags) {
        this.state = sizeVal;
        this.value = textVal;
        this.onValueChange = onChange;
        this.colors = colors;
        this.maxLines = maxLines;
        this.keyboardOptions = kbOptions;
        this.keyboardActions = kbActions;
        this.interactionSource = interactionSrc;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object scope, Object flags) {
        DrawScope drawScope = (DrawScope) scope;
        ((Number) flags).intValue();
        // Bit 0 is set before the flags pass through ComposeUtils.updateFlags. Example: a captured
        // 6 becomes 7.
        int changed = ComposeUtils.updateFlags(this.changedFlags | 1);
        KeyboardActions kbActions = this.keyboardActions;
        InteractionSource intSrc = this.interactionSource;
        // The scope argument is forwarded as the DrawScope, and the render call makes up all of
        // this lambda's work.
        TextFieldImpl.render(this.state, this.value, this.onValueChange, this.colors,
                this.maxLines, this.keyboardOptions, kbActions, intSrc,
                drawScope, changed);
        return Unit.INSTANCE;
    }
}
