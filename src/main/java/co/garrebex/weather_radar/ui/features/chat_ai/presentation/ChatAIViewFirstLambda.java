/*
 * Wraps one no-argument callback that hands the captured Navigator, CoroutineScope, MutableState,
 * ScreenController and State to ChatAIViewKt$ChatAIView$1.runContentAction each time it fires. It
 * has a single body with no $arity switch, so instances differ only in what they capture.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import nav.Navigator;

import kotlin.jvm.functions.Function0;

import ui.ScreenController;

public final class ChatAIViewFirstLambda implements Function0 {
    public final Navigator navigator;
    public final CoroutineScope scope;
    public final MutableState listState;
    public final ScreenController controller;
    /**
     * Held through the read-only State interface, so this callback can read the value but has no
     * setter for it.
     */
    public final State uiState;

    public ChatAIViewFirstLambda(Navigator navigator, CoroutineScope coroutineScope, MutableState mutableState, ScreenController screenController, State state) {
        this.navigator = navigator;
        this.scope = coroutineScope;
        this.listState = mutableState;
        this.controller = screenController;
        this.uiState = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The states are passed as references, so the callee sees what they hold when the callback
        // fires, not when it was built.
        return ChatAIViewKt$ChatAIView$1.runContentAction(this.navigator, this.scope, this.listState, this.controller, this.uiState);
    }
}
