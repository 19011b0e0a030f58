/*
 * Wraps one target and a type code as a one-argument callback: code 0 reads the target as h0_2 and
 * the argument as a Boolean for setStartTimeOnToggle, and any other code reads them as
 * NotificationViewModel and SevereAlertType for onSevereAlertChanged.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation;

import co.garrebex.weather_radar.ui.features.notification.domain.SevereAlertType;

import j0.h0_2;

import kotlin.jvm.functions.Function1;

public final class NotificationSheetCallback implements Function1 {

    // Selects which action invoke() runs.
    public final int type;

    public final Object target;

    public NotificationSheetCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // A null argument throws NullPointerException on unboxing, in this branch only.
                boolean booleanValue = (Boolean) obj;
                return NotificationViewKt$NotificationSheet$2$1$1$1$1.setStartTimeOnToggle((h0_2) this.target, booleanValue);
            default:
                return NotificationViewKt$NotificationSheet$2$1$1$1$3.onSevereAlertChanged((NotificationViewModel) this.target, (SevereAlertType) obj);
        }
    }
}
