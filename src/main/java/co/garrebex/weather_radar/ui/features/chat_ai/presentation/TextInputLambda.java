/*
 * Routes a typed String to one of three targets by $arity. A value of 0 goes to the rename
 * dialog's onNameChange with a MutableState, 1 to ChatAIViewKt.onTextChange with a MutableState,
 * and any other value to ChatAIViewModel.applyText with the view model.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

// Shared lambda class: $arity selects which lambda body runs.
public final class TextInputLambda implements Function1 {
    public final int $arity;
    public final Object $value;

    public TextInputLambda(Object obj, int i) {
        this.$arity = i;
        // $value must be a MutableState for 0 and 1 and a ChatAIViewModel otherwise; a mismatch
        // throws ClassCastException in invoke.
        this.$value = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$arity) {
            case 0:
                return ChatAIViewKt$DialogRename$2.onNameChange((MutableState) this.$value, (String) obj);
            case 1:
                return ChatAIViewKt.onTextChange((MutableState) this.$value, (String) obj);
            default:
                return ChatAIViewModel.applyText((ChatAIViewModel) this.$value, (String) obj);
        }
    }
}
