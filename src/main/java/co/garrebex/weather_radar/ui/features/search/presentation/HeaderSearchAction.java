/*
 * Turns one of two header actions into a no-argument callback. Kind 0 treats the stored function
 * as a one-argument function and calls clearSearch with it. Any other kind treats it as a
 * no-argument function and calls invokeAction.
 */
package co.garrebex.weather_radar.ui.features.search.presentation;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HeaderSearchAction implements Function0 {
    // Selects which action invoke() delegates to
    public final int kind;
    public final Function function;

    /**
     * The caller must pass a function whose arity matches kind, because invoke() casts it without
     * checking.
     */
    public HeaderSearchAction(Function function, int i) {
        this.kind = i;
        this.function = function;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return SearchScreenKt$HeaderSearch$1$3.clearSearch((Function1) this.function);
            default:
                return SearchScreenKt.invokeAction((Function0) this.function);
        }
    }
}
