/*
 * Shares one shape, a list, a Function1 and a stored int, across four composable helpers from the
 * notification, search-result and web-view features, picking one by type code on each two-argument
 * invocation and returning its result.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation;

import co.garrebex.weather_radar.ui.features.search.component.ResultSearchComponentKt;
import co.garrebex.weather_radar.ui.features.webview.presentation.WebViewKt;

import j0.p_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotificationScreenContent implements Function2 {

    // Selects which composable invoke() runs.
    public final int type;

    public final List items;

    public final Function1 onClick;

    public final int changed;

    public NotificationScreenContent(List items, Function1 onClick, int changed, int type) {
        this.type = type;
        this.items = items;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        p_2 composer = (p_2) obj;
        // The second argument is unboxed before the switch, so a null there throws
        // NullPointerException whichever branch the code selects.
        int intValue = (Integer) obj2;
        // Codes 0, 1 and 2 pick the two NotificationViewKt helpers and
        // updateResultSearchComponent; any other code, for example 3, runs
        // WebViewKt.invokeOverMapActionPanel.
        switch (type) {
            case 0:
                return NotificationViewKt.recomposeWeatherNotifyComponent(this.items, this.onClick, this.changed, composer, intValue);
            case 1:
                return NotificationViewKt.recomposeSevereWeatherDetail(this.items, this.onClick, this.changed, composer, intValue);
            case 2:
                return ResultSearchComponentKt.updateResultSearchComponent(this.items, this.onClick, this.changed, composer, intValue);
            default:
                return WebViewKt.invokeOverMapActionPanel(this.items, this.onClick, this.changed, composer, intValue);
        }
    }
}
