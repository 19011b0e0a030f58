/*
 * Wraps a single target and a type code as a no-argument function: code 0 casts the target to
 * W6.h_2 and calls requestPostPermission, while any other code casts it to Context and calls
 * openSettingsFromContext, returning that helper's result.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class NotificationContextSupplier implements Function0 {

    // Selects which action invoke() runs.
    public final int type;

    public final Object target;

    public NotificationContextSupplier(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return NotificationViewKt$NotificationSheet$2$1$1$1$1.requestPostPermission((W6.h_2) this.target);
            default:
                return NotificationViewKt.openSettingsFromContext((Context) this.target);
        }
    }
}
