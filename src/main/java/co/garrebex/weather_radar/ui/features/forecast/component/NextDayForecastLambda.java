/*
 * Bundles the inputs for three next-day forecast pieces and re-invokes one of them with a composer
 * and flags, chosen by kind. Kinds 0 and 1 read state as an h0_2 and call invokeListNextDay or
 * invokeNextDayForecast. Any other kind reads state as a List and calls invokeDetailNextDayItem.
 * The two constructors take onToggle and isEnabled in opposite orders, and the calls mirror this:
 * the first two branches pass onToggle before isEnabled, and the last passes isEnabled first.
 */
package co.garrebex.weather_radar.ui.features.forecast.component;

import j0.h0_2;
import j0.p_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NextDayForecastLambda implements Function2 {
    public final int kind;
    public final List items;
    public final Object state;
    public final Function0 onClick;
    public final boolean isExpanded;
    public final Function0 onToggle;
    public final boolean isEnabled;
    public final int index;

    /**
     * Always yields kind 1, so this form only ever reaches invokeNextDayForecast.
     */
    public NextDayForecastLambda(List items, h0_2 state, Function0 onClick, boolean isExpanded, Function0 onToggle, boolean isEnabled, int index) {
        this.kind = 1;
        this.items = items;
        this.state = state;
        this.onClick = onClick;
        this.isExpanded = isExpanded;
        this.onToggle = onToggle;
        this.isEnabled = isEnabled;
        this.index = index;
    }

    /**
     * Kind is supplied by the caller here. State must be an h0_2 for kinds 0 and 1 and a List for
     * any other kind, or the cast in invoke throws ClassCastException.
     */
    public NextDayForecastLambda(List items, Object state, Function0 onClick, boolean isExpanded, boolean isEnabled, Function0 onToggle, int index, int kind) {
        this.kind = kind;
        this.items = items;
        this.state = state;
        this.onClick = onClick;
        this.isExpanded = isExpanded;
        this.isEnabled = isEnabled;
        this.onToggle = onToggle;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                p_2 composer = (p_2) composerArg;
                int changed = (Integer) changedArg;
                List items = this.items;
                h0_2 state = (h0_2) this.state;
                Function0 onClick = this.onClick;
                boolean isExpanded = this.isExpanded;
                boolean isEnabled = this.isEnabled;
                return NextDayForecastKt.invokeListNextDay(items, state, onClick, isExpanded, onToggle, isEnabled, index, composer, changed);
            }
            case 1: {
                p_2 composer = (p_2) composerArg;
                int changed = (Integer) changedArg;
                return NextDayForecastKt.invokeNextDayForecast(this.items, (h0_2) this.state, this.onClick, this.isExpanded, onToggle, this.isEnabled, index, composer, changed);
            }
            default: {
                p_2 composer = (p_2) composerArg;
                int changed = (Integer) changedArg;
                return NextDayForecastKt.invokeDetailNextDayItem(this.items, (List) this.state, this.onClick, this.isExpanded, this.isEnabled, onToggle, index, composer, changed);
            }
        }
    }
}
