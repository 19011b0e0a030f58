/*
 * Pairs a Function1 with a MutableState in three no-argument handlers. An $arity of 0 confirms the
 * rename dialog; 1 and any other value route to a history item's option click and option dismiss
 * handlers.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared lambda class: $arity selects which lambda body runs.
public final class HistoryItemLambda implements Function0 {
    public final int $arity;
    public final Function1 $onAction;
    public final MutableState $state;

    /**
     * Every branch receives both captures in the same order, callback first and then state.
     */
    public HistoryItemLambda(Function1 function1, MutableState mutableState, int i) {
        this.$arity = i;
        this.$onAction = function1;
        this.$state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$arity) {
            case 0:
                return ChatAIViewKt$DialogRename$2.onConfirmClick(this.$onAction, this.$state);
            case 1:
                return ChatAIViewKt$HistoryItem$1$1$1$3.onOptionClick(this.$onAction, this.$state);
            default:
                return ChatAIViewKt$HistoryItem$1$1$1$3.onOptionDismiss(this.$onAction, this.$state);
        }
    }
}
