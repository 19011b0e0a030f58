/*
 * Turns one captured object into a no-argument callback whose target depends on $arity. Values 0
 * and 1 treat the object as a ScreenController for two different controller actions; any other
 * value treats it as a ChatAIViewModel.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation;

import kotlin.jvm.functions.Function0;

import ui.ScreenController;

// Shared lambda class: $arity selects which lambda body runs.
public final class ChatAIViewProviderLambda implements Function0 {
    public final int $arity;
    /**
     * Untyped because its type depends on $arity; a mismatch surfaces as ClassCastException in
     * invoke.
     */
    public final Object $value;

    public ChatAIViewProviderLambda(Object obj, int i) {
        this.$arity = i;
        this.$value = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$arity) {
            case 0:
                return ChatAIViewKt$ChatAIView$1.runControllerAction((ScreenController) this.$value);
            case 1:
                return ChatAIViewKt$MessageView$1$3$1$1.onControllerAction((ScreenController) this.$value);
            default:
                return ChatAIViewKt.onMessageViewAction((ChatAIViewModel) this.$value);
        }
    }
}
