/*
 * Completes a session menu choice: given a MenuSessionChatType, it forwards the captured Function2
 * and ChatSession to a handler. An $arity of 0 selects the all-history list's handler, and any
 * other value selects the message view's.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation;

import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession;
import co.garrebex.weather_radar.ui.features.chat_ai.model.MenuSessionChatType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared lambda class: $arity selects which lambda body runs.
public final class SessionTypeLambda implements Function1 {
    public final int $arity;
    public final Function2 $onSelect;
    public final ChatSession $session;

    /**
     * The session is fixed at construction and invoke receives only the menu type, so each session
     * needs its own instance for the handler to know which one was chosen.
     */
    public SessionTypeLambda(Function2 function2, ChatSession chatSession, int i) {
        this.$arity = i;
        this.$onSelect = function2;
        this.$session = chatSession;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$arity) {
            case 0:
                return ChatAIViewKt$HistoryAllView$1$1$1.onSessionMenuSelect(this.$onSelect, this.$session, (MenuSessionChatType) obj);
            default:
                return ChatAIViewKt$MessageView$1$2$1$1.onSessionMenuSelect(this.$onSelect, this.$session, (MenuSessionChatType) obj);
        }
    }
}
