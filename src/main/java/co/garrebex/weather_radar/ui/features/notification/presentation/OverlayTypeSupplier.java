/*
 * Binds a Function1 and one NotifyOverlayType into a no-argument function that hands both to a
 * NotificationViewKt helper and returns its result.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation;

import co.garrebex.weather_radar.ui.features.notification.domain.NotifyOverlayType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OverlayTypeSupplier implements Function0 {

    // Selects which action invoke() runs.
    public final int type;

    public final Function1 onClick;

    public final NotifyOverlayType overlayType;

    public OverlayTypeSupplier(Function1 onClick, NotifyOverlayType overlayType, int type) {
        this.type = type;
        this.onClick = onClick;
        this.overlayType = overlayType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Code 0 selects onOverlayTypeClick; any other code, for example 1 or 2, selects
        // onOverlayNotifyTypeClick with the same two values.
        switch (this.type) {
            case 0:
                return NotificationViewKt.onOverlayTypeClick(this.onClick, this.overlayType);
            default:
                return NotificationViewKt.onOverlayNotifyTypeClick(this.onClick, this.overlayType);
        }
    }
}
