/*
 * Wraps three one-argument callbacks, each pairing the ChatAIViewModel with two more captured
 * values. They handle a rename result (String), a remove confirmation (Boolean), and a lazy-list
 * builder that fills message rows from a List. The two constructors lay out the captures
 * differently, and invoke casts $target and $value back according to $arity.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared lambda class: $arity selects which lambda body runs.
public final class ChatAIViewStateLambda implements Function1 {
    public final int $arity;
    public final ChatAIViewModel $viewModel;
    public final Object $target;
    public final Object $value;

    /**
     * Always yields $arity 0, the rename path, with both captures typed as MutableState.
     */
    public ChatAIViewStateLambda(ChatAIViewModel chatAIViewModel, MutableState target, MutableState value) {
        this.$arity = 0;
        this.$viewModel = chatAIViewModel;
        this.$target = target;
        this.$value = value;
    }

    /**
     * General form: the caller picks $arity, and the two objects must fit that branch; for
     * example, the row filler needs a List as obj and a Function2 as obj2.
     */
    public ChatAIViewStateLambda(Object obj, ChatAIViewModel chatAIViewModel, Object obj2, int i) {
        this.$arity = i;
        this.$target = obj;
        this.$viewModel = chatAIViewModel;
        this.$value = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$arity) {
            case 0:
                return ChatAIViewKt.onRenameResult(this.$viewModel, (MutableState) this.$target, (MutableState) this.$value, (String) obj);
            case 1:
                // Unboxing the result needs a non-null Boolean.
                return ChatAIViewKt.onRemoveResult((MutableState) this.$target, this.$viewModel, (MutableState) this.$value, ((Boolean) obj).booleanValue());
            default:
                return ChatAIViewKt.fillMessageRow((List) this.$target, this.$viewModel, (Function2) this.$value, (LazyListScope) obj);
        }
    }
}
