/*
 * Turns a type code, an untyped target and a NotificationViewModel into a one-argument callback
 * that casts the incoming value and forwards it with both captured values to one of three
 * handlers, returning their result.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation;

import co.garrebex.weather_radar.ui.features.notification.domain.NotifyOverlayType;
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyWeatherType;

import j0.h0_2;

import kotlin.jvm.functions.Function1;

public final class NotificationChangeHandler implements Function1 {

    // Selects which action invoke() runs.
    public final int type;

    public final Object target;

    public final NotificationViewModel viewModel;

    public NotificationChangeHandler(Object target, NotificationViewModel viewModel, int type) {
        this.type = type;
        this.target = target;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 0 and 1 treat the target as W6.h_2 and the argument as NotifyWeatherType or
        // NotifyOverlayType respectively; any other code treats the target as h0_2 and the
        // argument as a Boolean.
        switch (this.type) {
            case 0:
                NotifyWeatherType notificationType = (NotifyWeatherType) obj;
                return NotificationViewKt$NotificationSheet$2$1$1$1$2.onWeatherTypeSelected((W6.h_2) this.target, this.viewModel, notificationType);
            case 1:
                NotifyOverlayType overlayType = (NotifyOverlayType) obj;
                return NotificationViewKt$NotificationSheet$2$1$1$1$3.onOverlayTypeSelected((W6.h_2) this.target, this.viewModel, overlayType);
            default:
                // Unboxing throws NullPointerException on a null argument before
                // onPermissionResult is called.
                boolean booleanValue = (Boolean) obj;
                return NotificationViewKt.onPermissionResult((h0_2) this.target, this.viewModel, booleanValue);
        }
    }
}
