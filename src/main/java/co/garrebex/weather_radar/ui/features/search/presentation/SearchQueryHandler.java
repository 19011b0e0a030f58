/*
 * Puts two one-argument handlers behind one class. Kind 0 passes a String query and the stored
 * function to invokeValueChange. Every other kind passes a List result and the stored
 * SearchViewModel to onSearchListResult.
 */
package co.garrebex.weather_radar.ui.features.search.presentation;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SearchQueryHandler implements Function1 {
    // Selects which handler invoke() delegates to
    public final int kind;
    public final Object source;

    /**
     * source must be a Function1 when kind is 0, and a SearchViewModel for any other kind.
     */
    public SearchQueryHandler(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            default:
                return SearchViewModel.onSearchListResult((SearchViewModel) this.source, (List) obj);
            case 0:
                return SearchScreenKt.invokeValueChange((String) obj, (Function1) this.source);
        }
    }
}
