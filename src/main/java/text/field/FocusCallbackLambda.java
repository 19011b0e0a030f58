/*
 * Focus-event callback that ignores the event and calls select(1) on the held colors object cast
 * to FocusController. Both mode branches do the same thing, so the colors object must be a
 * FocusController.
 */
package text.field;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusCallbackLambda implements Function1 {
    public final int mode;
    public final TextFieldColors colors;

    public FocusCallbackLambda(int mode, TextFieldColors colors) {
        this.mode = mode;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object focusEvent) {
        switch (this.mode) {
            case 0: {
                ((FocusController) this.colors).select(1);
                return Unit.INSTANCE;
            }
            default: {
                ((FocusController) this.colors).select(1);
                return Unit.INSTANCE;
            }
        }
    }
}
