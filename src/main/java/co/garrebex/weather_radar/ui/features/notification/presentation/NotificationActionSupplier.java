/*
 * Packs two untyped values and a type code into a no-argument function that, when invoked, casts
 * the pair to the types the selected handler expects and returns that handler's result. Five
 * handlers on NotificationViewKt and two of its nested classes can be reached, and the type code
 * alone decides which.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation;

import Wc.I_2;

import co.garrebex.weather_radar.ui.features.notification.domain.NotifyOverlayType;
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyWeatherType;
import co.garrebex.weather_radar.ui.features.notification.domain.SevereAlertType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotificationActionSupplier implements Function0 {

    // Selects which action invoke() runs.
    public final int type;

    public final Object first;

    public final Object second;

    public NotificationActionSupplier(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 and 1 expect a NotificationViewModel first, case 2 an I_2 and a Function0, and
        // case 3 and the default a Function1; any code other than 0 to 3, such as 4 or -1, reaches
        // onSevereAlertTypeClick with a SevereAlertType second.
        switch (this.type) {
            case 0:
                return NotificationViewKt$NotificationSheet$2$1$1$1$2.onWeatherTypeChanged((NotificationViewModel) this.first, (NotifyWeatherType) this.second);
            case 1:
                return NotificationViewKt$NotificationSheet$2$1$1$1$3.onOverlayTypeChanged((NotificationViewModel) this.first, (NotifyOverlayType) this.second);
            case 2:
                return NotificationViewKt.launchBackAction((I_2) this.first, (Function0) this.second);
            case 3:
                // Casts run only when invoke() is called, so a wrongly typed pair throws
                // ClassCastException then, not at construction.
                NotifyWeatherType notifyWeatherType = (NotifyWeatherType) this.second;
                return NotificationViewKt.onWeatherTypeClick((Function1) this.first, notifyWeatherType);
            default:
                SevereAlertType severeAlertType = (SevereAlertType) this.second;
                return NotificationViewKt.onSevereAlertTypeClick((Function1) this.first, severeAlertType);
        }
    }
}
