package text.field;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import res.R;
import runtime.DrawScope;
import runtime.TextFieldMeasurer;

/**
 * Draw lambda for a string-resource text, shared as two instances keyed 0 and 1. The two instances
 * differ only in which resource id they read. The third argument is an int flag set that decides
 * whether the text is drawn through TextDrawer.draw or skipped on the measurer. The first argument
 * is not read.
 */
public final class StringButtonLambda implements Function3 {
    public static final StringButtonLambda OneInstance;
    public static final StringButtonLambda ZeroInstance;
    public final int switchId;

    static {
        StringButtonLambda zero = new StringButtonLambda(0);
        ZeroInstance = zero;
        StringButtonLambda one = new StringButtonLambda(1);
        OneInstance = one;
    }

    public StringButtonLambda(int id) {
        this.switchId = id;
    }

    @Override
    public final Object invoke(Object scope, Object drawScope, Object flags) {
        switch (this.switchId) {
            case 0: {
                DrawScope drawScope1 = (DrawScope) drawScope;
                int flagsVal = ((Number) flags).intValue();
                TextFieldMeasurer measurer = (TextFieldMeasurer) drawScope1;
                // The second argument is false only when bit 4 is set and bit 0 is clear. Example:
                // flags 16 gives false, 17 gives true, and 0 gives true. Bit 0 is passed
                // separately as the first argument.
                if (measurer.shouldRender(flagsVal & 1, (flagsVal & 0x11) != 16)) {
                    String text = R.getString(measurer, 2132017559);
                    // Only the text and the measurer are given; every other parameter is a zero or
                    // null default under the fixed 0x3fffe mask.
                    TextDrawer.draw(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, measurer, 0, 0, 0x3fffe);
                } else {
                    measurer.skip();
                }
                return Unit.INSTANCE;
            }
            default: {
                DrawScope drawScope1 = (DrawScope) drawScope;
                int flagsVal = ((Number) flags).intValue();
                TextFieldMeasurer measurer = (TextFieldMeasurer) drawScope1;
                if (measurer.shouldRender(flagsVal & 1, (flagsVal & 0x11) != 16)) {
                    String text = R.getString(measurer, 2132017547);
                    TextDrawer.draw(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, measurer, 0, 0, 0x3fffe);
                } else {
                    measurer.skip();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
