/*
 * Wraps a Function1 and a type code as a no-argument function: code 0 passes the Function1 to
 * onScheduleEnabled, and any other code, such as 1, passes it to onScheduleDisabled, returning
 * that helper's result.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotificationViewSupplier implements Function0 {

    // Selects which action invoke() runs.
    public final int type;

    public final Function1 onClick;

    public NotificationViewSupplier(Function1 onClick, int type) {
        this.type = type;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return NotificationViewKt.onScheduleEnabled(this.onClick);
            default:
                return NotificationViewKt.onScheduleDisabled(this.onClick);
        }
    }
}
