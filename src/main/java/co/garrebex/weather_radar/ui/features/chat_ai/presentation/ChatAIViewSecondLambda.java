/*
 * Binds a CoroutineScope and a Navigator into a no-argument callback for
 * ChatAIViewKt$ChatAIView$2$1. An $arity of 0 routes to onNavigatorClick, and any other value
 * routes to onNavigatorDismiss.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation;

import kotlinx.coroutines.CoroutineScope;

import nav.Navigator;

import kotlin.jvm.functions.Function0;

// Shared lambda class: $arity selects which lambda body runs.
public final class ChatAIViewSecondLambda implements Function0 {
    public final int $arity;
    public final CoroutineScope $scope;
    public final Navigator $navigator;

    /**
     * Both bodies take the same captures, so only the trailing int separates a click handler from
     * a dismiss handler built from identical arguments.
     */
    public ChatAIViewSecondLambda(CoroutineScope coroutineScope, Navigator navigator, int i) {
        this.$arity = i;
        this.$scope = coroutineScope;
        this.$navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$arity) {
            case 0:
                return ChatAIViewKt$ChatAIView$2$1.onNavigatorClick(this.$scope, this.$navigator);
            default:
                return ChatAIViewKt$ChatAIView$2$1.onNavigatorDismiss(this.$scope, this.$navigator);
        }
    }
}
