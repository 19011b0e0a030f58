/*
 * Adapts two content bodies for one search location to a two-argument callback. invoke() casts its
 * first argument to p_2 and its second to an Integer flag word. It then forwards both, together
 * with the stored domain, select function and index, to the body that kind picks.
 */
package co.garrebex.weather_radar.ui.features.search.component;

import co.garrebex.weather_radar.ui.features.search.domain.LocationSearchDomain;

import j0.p_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchResultInvoker implements Function2 {
    // Selects which content body invoke() delegates to; set by the constructor used
    public final int kind;
    public final LocationSearchDomain domain;
    public final Function1 onSelect;
    public final int index;

    /**
     * This constructor fixes kind to 1, so invoke() uses rowContent. The other constructor takes
     * the function first and fixes kind 0, which means itemContent. Argument order alone picks the
     * body.
     */
    public SearchResultInvoker(LocationSearchDomain domain, Function1 onSelect, int index) {
        this.kind = 1;
        this.domain = domain;
        this.onSelect = onSelect;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        p_2 target = (p_2) p1;
        // A null p2 throws NullPointerException on unboxing, and a non-Integer p2 throws
        // ClassCastException.
        int flags = ((Integer) p2).intValue();
        switch (this.kind) {
            case 0:
                return EmptySearchResultKt.itemContent(this.domain, this.onSelect, this.index, target, flags);
            default:
                return EmptySearchResultKt.rowContent(this.domain, this.onSelect, this.index, target, flags);
        }
    }

    public SearchResultInvoker(Function1 function1, LocationSearchDomain locationSearchDomain, int index) {
        this.kind = 0;
        this.onSelect = function1;
        this.domain = locationSearchDomain;
        this.index = index;
    }

}
