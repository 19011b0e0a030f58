/*
 * Binds one Function1 result callback into the no-argument click handlers of the save-message,
 * remove-chat and rename dialogs. $arity picks the dialog and button: 0 and 1 are the save
 * dialog's confirm and cancel, 2 and 3 are the remove dialog's, and any other value is the rename
 * dialog's cancel.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared lambda class: $arity selects which lambda body runs.
public final class DialogActionLambda implements Function0 {
    public final int $arity;
    /**
     * Passed to every branch, cancel handlers included, so the same callback serves both buttons
     * of a dialog.
     */
    public final Function1 $onConfirm;

    public DialogActionLambda(Function1 function1, int i) {
        this.$arity = i;
        this.$onConfirm = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$arity) {
            case 0:
                return ChatAIViewKt$DialogAskSaveMessage$2.onConfirmClick(this.$onConfirm);
            case 1:
                return ChatAIViewKt$DialogAskSaveMessage$2.onCancelClick(this.$onConfirm);
            case 2:
                return ChatAIViewKt$DialogRemoveChat$2.onConfirmClick(this.$onConfirm);
            case 3:
                return ChatAIViewKt$DialogRemoveChat$2.onCancelClick(this.$onConfirm);
            default:
                return ChatAIViewKt$DialogRename$2.onCancelClick(this.$onConfirm);
        }
    }
}
