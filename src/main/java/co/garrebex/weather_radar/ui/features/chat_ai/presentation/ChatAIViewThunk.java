/*
 * Wraps a Function0 in another Function0 that passes it to one of three ChatAIViewKt helpers
 * chosen by $arity. A value of 0 goes to invokeCallback, 1 to invokeClickCallback, and any other
 * value to invokeCloseCallback.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation;

import kotlin.jvm.functions.Function0;

// Shared lambda class: $arity selects which lambda body runs.
public final class ChatAIViewThunk implements Function0 {
    public final int $arity;
    public final Function0 function;

    public ChatAIViewThunk(Function0 function0, int i) {
        this.$arity = i;
        this.function = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$arity) {
            case 0:
                // The wrapped function is not called here directly; the helper receives it.
                return ChatAIViewKt.invokeCallback(this.function);
            case 1:
                return ChatAIViewKt.invokeClickCallback(this.function);
            default:
                return ChatAIViewKt.invokeCloseCallback(this.function);
        }
    }
}
