/*
 * Maps one MutableState to the dismiss and close handlers of the chat dialogs, with $arity
 * choosing among six ChatAIViewKt targets. A value of 0 goes to the rename dialog's onDismiss, 1
 * and 4 to the save dialog's handlers, 2 and 3 to the remove dialog's, and any other value to
 * dismissRenameDialog.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// Shared lambda class: $arity selects which lambda body runs.
public final class HistoryActionLambda implements Function0 {
    public final int $arity;
    public final MutableState $state;

    /**
     * Any value outside 0 to 4, negatives included, reaches dismissRenameDialog, so a wrong $arity
     * still runs a handler instead of failing.
     */
    public HistoryActionLambda(MutableState mutableState, int i) {
        this.$arity = i;
        this.$state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$arity) {
            case 0:
                return ChatAIViewKt$DialogRename$2.onDismiss(this.$state);
            case 1:
                return ChatAIViewKt.dismissSaveDialog(this.$state);
            case 2:
                return ChatAIViewKt.dismissRemoveDialog(this.$state);
            case 3:
                return ChatAIViewKt.closeRemoveDialog(this.$state);
            case 4:
                return ChatAIViewKt.closeSaveDialog(this.$state);
            default:
                return ChatAIViewKt.dismissRenameDialog(this.$state);
        }
    }
}
