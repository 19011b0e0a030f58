/*
 * Adapts three one-argument message callbacks chosen by $arity. A value of 0 hands a
 * MessageActionType to a Function2 together with the captured MessageDomain. A value of 1 passes a
 * Boolean to onMessageViewToggle with the view model and ScreenController. Any other value sends a
 * String to ChatAIViewModel.applyTextWithContext with a Context.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation;

import android.content.Context;

import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageActionType;
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageDomain;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.ScreenController;

// Shared lambda class: $arity selects which lambda body runs.
public final class MessageActionLambda implements Function1 {
    public final int $arity;
    /**
     * Untyped because each branch casts it differently: a Function2 for 0, a ChatAIViewModel
     * otherwise.
     */
    public final Object $state;
    public final Object $value;

    public MessageActionLambda(int i, Object obj, Object obj2) {
        this.$arity = i;
        this.$state = obj;
        this.$value = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$arity) {
            case 0:
                return ChatAIViewKt$MessageView$1$3$1$1.onMessageAction((Function2) this.$state, (MessageDomain) this.$value, (MessageActionType) obj);
            case 1:
                // A null Boolean would fail at unboxing.
                return ChatAIViewKt.onMessageViewToggle((ChatAIViewModel) this.$state, (ScreenController) this.$value, ((Boolean) obj).booleanValue());
            default:
                return ChatAIViewModel.applyTextWithContext((ChatAIViewModel) this.$state, (Context) this.$value, (String) obj);
        }
    }
}
