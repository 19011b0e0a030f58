/*
 * Packs two Compose restart callbacks into one Function2 over a Composer and an Integer. One
 * re-invokes ChatAIViewKt.recomposeMessageView with the screen's state, view model, context,
 * controller and callbacks; the other re-invokes Material3 Button with its full parameter list.
 * Each constructor sets $arity and stores its arguments in the same eleven value fields under its
 * own fixed mapping, and invoke casts the untyped fields back according to that mapping. Any
 * change to a constructor's field assignments must be mirrored in the matching invoke branch, or
 * the casts fail at runtime.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation;

import android.content.Context;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.ScreenController;

// Shared lambda class: $arity selects which lambda body runs; the fields hold
// that body's captured values, so their meaning depends on $arity.
public final class ChatAIViewComposable implements Function2 {
    public final int $arity;
    /**
     * Typed Object because arity 1 stores the Modifier here; in that case $viewModel holds the
     * Shape, $context the ButtonColors, $controller the ButtonElevation and $dialogState the
     * BorderStroke.
     */
    public final Object $state;
    public final Object $viewModel;
    public final Object $context;
    public final Object $controller;
    public final Object $dialogState;
    public final Function0 $onAction;
    /**
     * For arity 1 this holds the PaddingValues, and $onSelect holds the MutableInteractionSource.
     */
    public final Object $onDismiss;
    public final Object $onSelect;
    public final Function2 $content;
    public final boolean $enabled;
    /**
     * Change flags captured at construction; both branches pass them on, the Button branch only
     * after adjusting them.
     */
    public final int $changed;

    public ChatAIViewComposable(ChatAiState state, ChatAIViewModel viewModel, Context context, ScreenController controller, MutableState dialogState, Function0 onAction, Function0 onDismiss, Function2 onSelect, Function2 content, boolean enabled, int changed) {
        this.$arity = 0;
        this.$state = state;
        this.$viewModel = viewModel;
        this.$context = context;
        this.$controller = controller;
        this.$dialogState = dialogState;
        this.$onAction = onAction;
        this.$onDismiss = onDismiss;
        this.$onSelect = onSelect;
        this.$content = content;
        this.$enabled = enabled;
        this.$changed = changed;
    }

    /**
     * Parameters arrive in Button's own order; the field each one lands in is the field the
     * default branch of invoke reads back for that position.
     */
    public ChatAIViewComposable(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, ComposableLambda content, int changed) {
        this.$arity = 1;
        this.$onAction = onClick;
        this.$state = modifier;
        this.$enabled = enabled;
        this.$viewModel = shape;
        this.$context = colors;
        this.$controller = elevation;
        this.$dialogState = border;
        this.$onDismiss = contentPadding;
        this.$onSelect = interactionSource;
        this.$content = content;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int arity = this.$arity;
        Composer composer = (Composer) obj;
        Integer changedFlags = (Integer) obj2;
        switch (arity) {
            case 0:
                {
                    // Unboxes the flags given to invoke; a null Integer here would throw
                    // NullPointerException.
                    int intValue = changedFlags;
                    // Passes both the stored $changed and the flags given to invoke, so the callee
                    // receives both values.
                    return ChatAIViewKt.recomposeMessageView((ChatAiState) this.$state, (ChatAIViewModel) this.$viewModel, (Context) this.$context, (ScreenController) this.$controller, (MutableState) this.$dialogState, this.$onAction, (Function0) this.$onDismiss, (Function2) this.$onSelect, this.$content, this.$enabled, this.$changed, composer, intValue);
                }
            default:
                {
                    // Ignores the flags given to invoke and sets bit 0 of the stored value before
                    // updateChangedFlags; for example, a stored 6 (binary 110) becomes 7 (binary
                    // 111).
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    ComposableLambda content = (ComposableLambda) this.$content;
                    ButtonKt.Button(this.$onAction, (Modifier) this.$state, this.$enabled, (Shape) this.$viewModel, (ButtonColors) this.$context, (ButtonElevation) this.$controller, (BorderStroke) this.$dialogState, (PaddingValues) this.$onDismiss, (MutableInteractionSource) this.$onSelect, content, composer, flags);
                    // Button returns nothing, so Unit is returned to satisfy Function2.
                    return Unit.INSTANCE;
                }
        }
    }
}
