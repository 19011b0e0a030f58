/*
 * Routes three search-screen callbacks through one one-argument function type. Each call forwards
 * the stored host, target and context together with the argument, and kind picks both the handler
 * and the argument's type.
 */
package co.garrebex.weather_radar.ui.features.search.presentation;

import android.content.Context;

import j0.h0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchScreenHandler implements Function1 {
    // Selects which handler invoke() delegates to
    public final int kind;
    public final Context context;
    public final h0_2 host;
    public final Object target;

    /**
     * Kinds 0 and 1 need target to be a Function0, and invoke() must then receive a Boolean. Any
     * other kind needs a SearchViewModel and a String. A mismatch fails at the casts in invoke().
     */
    public SearchScreenHandler(h0_2 state, Object obj, Context context, int i) {
        this.kind = i;
        this.host = state;
        this.target = obj;
        this.context = context;
    }

    @Override
    public Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // Passing a null argument here throws NullPointerException when the Boolean is
                // unboxed.
                return SearchScreenKt$SearchScreen$1.onItemSearchResult(this.host, (Function0) this.target, this.context, ((Boolean) p1).booleanValue());
            case 1:
                return SearchScreenKt$SearchScreen$1.handleLocationResult(this.host, (Function0) this.target, this.context, ((Boolean) p1).booleanValue());
            default:
                return SearchScreenKt$SearchScreen$1.onSearchValueChange(this.host, (SearchViewModel) this.target, this.context, (String) p1);
        }
    }
}
