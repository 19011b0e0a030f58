/*
 * Captures a NotificationViewModel, a Context and four further values, and acts as a one-argument
 * callback whose meaning depends on the type code. Code 0 takes a NotifyGeneralType and hands it
 * with every capture to onGeneralTypeSelected, while any other code takes a y_2 and passes it on
 * to populateNotificationList.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation;

import J.y_2;

import android.content.Context;

import co.garrebex.weather_radar.ui.features.notification.domain.NotifyGeneralType;

import j0.h0_2;
import j0.m1_2;

import kotlin.jvm.functions.Function1;

public final class NotificationSheetAction implements Function1 {

    // Selects which action invoke() runs.
    public final int type;

    public final NotificationViewModel viewModel;

    public final Context context;

    public final W6.h_2 permissionState;

    public final h0_2 sheetState;

    public final h0_2 dialogState;

    public final m1_2 selectionState;

    public NotificationSheetAction(NotificationViewModel viewModel, Context context, W6.h_2 permissionState, h0_2 sheetState, h0_2 dialogState, m1_2 selectionState, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.context = context;
        this.permissionState = permissionState;
        this.sheetState = sheetState;
        this.dialogState = dialogState;
        this.selectionState = selectionState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                NotifyGeneralType notifyGeneralType = (NotifyGeneralType) obj;
                return NotificationViewKt$NotificationSheet$2$1$1$1$1.onGeneralTypeSelected(this.viewModel, this.context, this.permissionState, this.sheetState, this.dialogState, this.selectionState, notifyGeneralType);
            default:
                y_2 scope = (y_2) obj;
                // This branch passes selectionState cast to h0_2, so instances built for it need a
                // value of that type; otherwise invoke() throws ClassCastException, which
                // construction does not detect.
                return NotificationViewKt.populateNotificationList(this.viewModel, this.context, this.permissionState, this.sheetState, this.dialogState, (h0_2) this.selectionState, scope);
        }
    }
}
