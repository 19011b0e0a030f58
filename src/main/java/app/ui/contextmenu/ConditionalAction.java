/*
 * Wraps a target object and an enabled flag as a no-argument function that always returns Unit,
 * and its kind decides how the target is triggered.
 */
package app.ui.contextmenu;

import Zc.S_2;
import Zc.Z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs its action only when enabled.
public final class ConditionalAction implements Function0 {

    /**
     * With kind 0 the target must be a Function0; with any other kind it must be a Z.e_2.
     */
    public final int kind;
    public final boolean enabled;
    public final Object target;

    public ConditionalAction(Object target, int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (this.enabled) {
                    ((Function0) this.target).invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.enabled) {
                    // Reads a value through i(), and only when it is non-null does it pass Unit to
                    // that object's o method; a null result does nothing.
                    S_2 channel = ((Z.e_2) this.target).i();
                    if (channel != null) {
                        ((Z_2) channel).o(Unit.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
