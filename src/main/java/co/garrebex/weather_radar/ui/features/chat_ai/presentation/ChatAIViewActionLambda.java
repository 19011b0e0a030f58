/*
 * Adapts two one-argument callbacks of the chat screen into one Function1 type. One passes a
 * DisposableEffectScope to ChatAIViewKt.createTtsEffect, the other an ActivityResult to
 * ChatAIViewKt.onSpeechResult. Both use the same captured Context and MutableState.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

// Shared lambda class: $arity selects which lambda body runs.
public final class ChatAIViewActionLambda implements Function1 {
    public final int $arity;
    public final Context $context;
    public final MutableState $state;

    /**
     * Argument order picks the body: Context first gives $arity 0, the effect setup.
     */
    public ChatAIViewActionLambda(Context context, MutableState mutableState) {
        this.$arity = 0;
        this.$context = context;
        this.$state = mutableState;
    }

    /**
     * MutableState first gives $arity 1, the activity-result handler.
     */
    public ChatAIViewActionLambda(MutableState mutableState, Context context) {
        this.$arity = 1;
        this.$state = mutableState;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast of obj must match $arity; an ActivityResult handed to an arity-0 instance
        // throws ClassCastException.
        switch (this.$arity) {
            case 0:
                return ChatAIViewKt.createTtsEffect(this.$context, this.$state, (DisposableEffectScope) obj);
            default:
                return ChatAIViewKt.onSpeechResult(this.$state, this.$context, (ActivityResult) obj);
        }
    }
}
