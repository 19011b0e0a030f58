/*
 * Compose content lambda that draws through EmptyTextSelection. Mode 0 calls draw and any other
 * mode calls drawAlternate, both with the same captured size state, width and offset. The captured
 * flags get bit 0 set and pass through ComposeUtils.updateFlags, while changedFlags is forwarded
 * unchanged.
 */
package text.field;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import runtime.DrawScope;
import size.SizeValue;

public final class TextFieldDrawLambda implements Function2 {
    public final int mode;
    public final SizeValue state;
    public final float width;
    public final long offset;
    /**
     * Only this value gets bit 0 forced on; changedFlags stays as captured.
     */
    public final int flags;
    public final int changedFlags;

    public TextFieldDrawLambda(SizeValue sizeVal, float width, long offset,
                                int flags, int changedFlags, int mode) {
        this.mode = mode;
        this.state = sizeVal;
        this.width = width;
        this.offset = offset;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object scope, Object flags) {
        switch (this.mode) {
            case 0: {
                DrawScope drawScope = (DrawScope) scope;
                ((Number) flags).intValue();
                int changed = ComposeUtils.updateFlags(this.flags | 1);
                EmptyTextSelection.draw(this.state, this.width, this.offset, drawScope,
                        changed, this.changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                DrawScope drawScope = (DrawScope) scope;
                ((Number) flags).intValue();
                int changed = ComposeUtils.updateFlags(this.flags | 1);
                EmptyTextSelection.drawAlternate(this.state, this.width, this.offset, drawScope,
                        changed, this.changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
