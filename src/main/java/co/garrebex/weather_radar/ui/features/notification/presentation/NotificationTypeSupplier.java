/*
 * Binds a Function1 and one NotifyGeneralType into a no-argument function that passes both to a
 * NotificationViewKt helper and returns its result.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation;

import co.garrebex.weather_radar.ui.features.notification.domain.NotifyGeneralType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotificationTypeSupplier implements Function0 {

    // Selects which action invoke() runs.
    public final int type;

    public final Function1 onClick;

    public final NotifyGeneralType generalType;

    public NotificationTypeSupplier(Function1 onClick, NotifyGeneralType generalType, int type) {
        this.type = type;
        this.onClick = onClick;
        this.generalType = generalType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Code 0 routes to onScheduleGeneralTypeClick; every other code, for example 1, routes to
        // onGeneralNotifyTypeClick with the same two arguments, and both values stay fixed across
        // invocations.
        switch (this.type) {
            case 0:
                return NotificationViewKt.onScheduleGeneralTypeClick(this.onClick, this.generalType);
            default:
                return NotificationViewKt.onGeneralNotifyTypeClick(this.onClick, this.generalType);
        }
    }
}
