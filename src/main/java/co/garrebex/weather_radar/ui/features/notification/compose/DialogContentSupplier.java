/*
 * Wraps one h0_2 value and a type code as a no-argument function that runs one of four dialog
 * handlers on that value and returns its result.
 */
package co.garrebex.weather_radar.ui.features.notification.compose;

import j0.h0_2;

import kotlin.jvm.functions.Function0;

public final class DialogContentSupplier implements Function0 {

    // Selects which action invoke() runs.
    public final int type;

    public final h0_2 state;

    public DialogContentSupplier(h0_2 state, int type) {
        this.type = type;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Codes 0, 1 and 2 map to closeDialog, closeTimePicker and markDialogShown; any other
        // code, such as 3 or -1, runs dismissDialog.
        switch (this.type) {
            case 0:
                return PermissionDialogKt$PermissionDialog$2.closeDialog(this.state);
            case 1:
                return TimePickerDialogKt$TimePickerDialog$2$1.closeTimePicker(this.state);
            case 2:
                return PermissionDialogKt.markDialogShown(this.state);
            default:
                return TimePickerDialogKt.dismissDialog(this.state);
        }
    }
}
