/*
 * Holds every input of the hour-by-hour component. Invoking it with a composer and a changed-flags
 * value reruns hourByHourComponentRecompose with the same thirteen captured values. The fields are
 * final and set once, so each call replays identical inputs, and only the composer and the flags
 * vary between calls.
 */
package co.garrebex.weather_radar.ui.features.forecast.component;

import j0.p_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HourByHourContent implements Function2 {
    public final boolean isFirst;
    public final int startHour;
    public final int endHour;
    public final boolean isCelsius;
    public final List items;
    public final String title;
    public final Function1 onSelect;
    public final Function1 onLongPress;
    public final Function1 onChange;
    public final Function3 itemContent;
    public final Function0 onDismiss;
    public final int width;
    public final int height;

    /**
     * Arguments are stored exactly as given with no checks, so null lists, titles or callbacks
     * reach the component unchanged.
     */
    public HourByHourContent(boolean isFirst, int startHour, int endHour, boolean isCelsius, List items, String title, Function1 onSelect, Function1 onLongPress, Function1 onChange, Function3 itemContent, Function0 onDismiss, int width, int height) {
        this.isFirst = isFirst;
        this.startHour = startHour;
        this.endHour = endHour;
        this.isCelsius = isCelsius;
        this.items = items;
        this.title = title;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.onChange = onChange;
        this.itemContent = itemContent;
        this.onDismiss = onDismiss;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        // Unboxing throws NullPointerException if the flags argument is null, and the cast throws
        // ClassCastException if it is not an Integer.
        int changed = (Integer) changedArg;
        boolean isFirst = this.isFirst;
        int startHour = this.startHour;
        int endHour = this.endHour;
        boolean isCelsius = this.isCelsius;
        List items = this.items;
        String title = this.title;
        Function1 onSelect = this.onSelect;
        Function1 onLongPress = this.onLongPress;
        Function1 onChange = this.onChange;
        Function3 itemContent = this.itemContent;
        // The composer and changed value go last, after the thirteen captured inputs, which keep
        // the same order as the constructor's parameters.
        return HourByHourKt.hourByHourComponentRecompose(isFirst, startHour, endHour, isCelsius, items, title, onSelect, onLongPress, onChange, itemContent, this.onDismiss, this.width, this.height, composer, changed);
    }
}
