/*
 * Supplies the restart callbacks for the remove-chat and save-message dialogs as one Function2
 * over a Composer and an Integer. It forwards the captured MutableState, Function1 and stored
 * flags, together with the flags given to invoke, to ChatAIViewKt.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared lambda class: $arity selects which lambda body runs.
public final class ChatAIViewPairLambda implements Function2 {
    public final int $arity;
    public final MutableState $state;
    public final Function1 $onValue;
    public final int $changed;

    /**
     * The last argument is $arity and the third is the stored flags. An $arity of 0 selects the
     * remove-chat restart; any other value selects the save-message one.
     */
    public ChatAIViewPairLambda(MutableState mutableState, Function1 function1, int i, int i2) {
        this.$arity = i2;
        this.$state = mutableState;
        this.$onValue = function1;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$arity) {
            case 0:
                // obj2 must be a non-null Integer; unboxing null would throw NullPointerException.
                return ChatAIViewKt.recomposeDialogRemoveChat(this.$state, this.$onValue, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ChatAIViewKt.recomposeDialogAskSaveMessage(this.$state, this.$onValue, this.$changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
