/*
 * Forwards a selection from the search screen to one of two handlers, always together with the
 * stored view model, context, navigator and back callback. Kind 0 expects the selection as a
 * String; any other kind expects a LocationSearchDomain.
 */
package co.garrebex.weather_radar.ui.features.search.presentation;

import android.content.Context;

import co.garrebex.weather_radar.ui.features.search.domain.LocationSearchDomain;

import j0.h0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchScreenSelectHandler implements Function1 {
    // Selects which handler invoke() delegates to
    public final int kind;
    public final Context context;
    public final SearchViewModel viewModel;
    public final Function0 onBack;
    public final h0_2 navigator;

    /**
     * The parameters come in a different order from the fields. state is stored as navigator,
     * function0 as onBack, and kind comes last. A wrong kind surfaces only later, as a
     * ClassCastException on the argument in invoke().
     */
    public SearchScreenSelectHandler(SearchViewModel searchViewModel, Context context, h0_2 state, Function0 function0, int i) {
        this.kind = i;
        this.viewModel = searchViewModel;
        this.context = context;
        this.navigator = state;
        this.onBack = function0;
    }

    @Override
    public Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return SearchScreenKt$SearchScreen$1.onPlaceSelected(this.viewModel, this.context, this.navigator, this.onBack, (String) p1);
            default:
                return SearchScreenKt$SearchScreen$1.onLocationSelected(this.viewModel, this.context, this.navigator, this.onBack, (LocationSearchDomain) p1);
        }
    }
}
