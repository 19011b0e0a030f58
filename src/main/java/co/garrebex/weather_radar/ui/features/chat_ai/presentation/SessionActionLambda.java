/*
 * Turns two captured objects into a no-argument handler. An $arity of 0 passes a ChatAIViewModel
 * and a ChatSession to onSessionClick. Any other value hands a fixed MessageActionType to a
 * Function1 through invokeMessageAction.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation;

import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession;
import co.garrebex.weather_radar.ui.features.chat_ai.model.MessageActionType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared lambda class: $arity selects which lambda body runs.
public final class SessionActionLambda implements Function0 {
    public final int $arity;
    public final Object $state;
    public final Object $value;

    /**
     * $arity comes first here, unlike most neighbouring classes. The two objects must match the
     * branch; for example, the default branch needs a Function1 followed by a MessageActionType.
     */
    public SessionActionLambda(int i, Object obj, Object obj2) {
        this.$arity = i;
        this.$state = obj;
        this.$value = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$arity) {
            case 0:
                return ChatAIViewKt$MessageView$1$2$1$1.onSessionClick((ChatAIViewModel) this.$state, (ChatSession) this.$value);
            default:
                return ChatAIViewKt.invokeMessageAction((Function1) this.$state, (MessageActionType) this.$value);
        }
    }
}
