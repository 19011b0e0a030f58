/*
 * Forwards a menu choice on a chat session, given as a MenuSessionChatType and ChatSession pair,
 * to ChatAIViewKt$ChatAIView$2$1. It passes along three captured MutableStates for the menu,
 * dialog and session. An $arity of 0 sends the choice to onHistoryMenuClick and any other value to
 * onSessionMenuClick; both receive identical arguments.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation;

import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession;
import co.garrebex.weather_radar.ui.features.chat_ai.model.MenuSessionChatType;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

// Shared lambda class: $arity selects which lambda body runs.
public final class ChatAIViewSessionLambda implements Function2 {
    public final int $arity;
    public final MutableState $menuState;
    public final MutableState $dialogState;
    public final MutableState $sessionState;

    /**
     * States are stored in argument order: menu, dialog, session. Swapping two at a call site
     * would still compile but would hand the wrong state to the handler.
     */
    public ChatAIViewSessionLambda(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.$arity = i;
        this.$menuState = mutableState;
        this.$dialogState = mutableState2;
        this.$sessionState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int arity = this.$arity;
        // Both arguments are cast before the switch, so an argument of the wrong type fails before
        // any body is chosen.
        MenuSessionChatType type = (MenuSessionChatType) obj;
        ChatSession session = (ChatSession) obj2;
        switch (arity) {
            case 0:
                return ChatAIViewKt$ChatAIView$2$1.onHistoryMenuClick(this.$menuState, this.$dialogState, this.$sessionState, type, session);
            default:
                return ChatAIViewKt$ChatAIView$2$1.onSessionMenuClick(this.$menuState, this.$dialogState, this.$sessionState, type, session);
        }
    }
}
