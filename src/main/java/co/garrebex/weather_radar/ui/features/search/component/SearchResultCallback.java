/*
 * Wraps one of two click handlers as a no-argument callback. The int kind picks the target when
 * invoke() runs. The stored function and value are passed through to that target, with value cast
 * to the type the target expects.
 */
package co.garrebex.weather_radar.ui.features.search.component;

import co.garrebex.weather_radar.data.remote.response.AutocompleteResult;
import co.garrebex.weather_radar.ui.features.search.domain.LocationSearchDomain;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchResultCallback implements Function0 {
    // Selects which callback invoke() delegates to
    public final int kind;
    public final Function1 function;
    public final Object value;

    /**
     * The arguments come in a different order from the fields, with kind second. Kind 0 needs
     * value to be an AutocompleteResult. Any other kind needs a LocationSearchDomain, or the cast
     * in invoke() throws ClassCastException.
     */
    public SearchResultCallback(Function1 function1, int i, Object obj) {
        this.kind = i;
        this.function = function1;
        this.value = obj;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return ResultSearchComponentKt$ResultSearchComponent$1$1$1.onResultClick(this.function, (AutocompleteResult) this.value);
            default:
                return EmptySearchResultKt.onLocationClick(this.function, (LocationSearchDomain) this.value);
        }
    }
}
