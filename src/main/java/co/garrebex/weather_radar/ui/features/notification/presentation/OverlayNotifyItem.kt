/*
 * Renders the overlay and severe-alert row of a lazy list. It reads overlayEnable and alertEnable
 * from sheetState(stateDelegate) and hands them to OverlayNotifyComponent along with two
 * remembered callbacks. An overlay choice goes through checkPermission before an OverlayChange
 * action is posted, while a severe-alert choice posts WeatherAlert straight to the view model.
 * Each callback is rebuilt only when a value it captures changes, and each lives in its own
 * replace group so the two remembered slots stay apart.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyOverlayType
import co.garrebex.weather_radar.ui.features.notification.domain.SevereAlertType
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

@OptIn(ExperimentalPermissionsApi::class)
internal class OverlayNotifyItem(
    private val postNotificationPermission: PermissionState,
    private val notificationViewModel: NotificationViewModel,
    private val stateDelegate: State<*>
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this item
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val overlayType = sheetState(stateDelegate).overlayEnable
        val severeAlertType = sheetState(stateDelegate).alertEnable
        // Remembered callbacks, recreated when one of their captured values changes
        composer.startReplaceGroup(-607143468)
        // The overlay lambda captures both the permission state and the view model, so both are
        // checked; or does not short-circuit, so both changed calls record their arguments.
        val overlayInvalid = composer.changed(postNotificationPermission) or composer.changedInstance(notificationViewModel)
        var rememberedOverlay = composer.rememberedValue()
        if (overlayInvalid || rememberedOverlay === Composer.Empty) {
            rememberedOverlay = { typeOverlay: NotifyOverlayType ->
                onOverlayTypeSelected(postNotificationPermission, notificationViewModel, typeOverlay)
            }
            composer.updateRememberedValue(rememberedOverlay)
        }
        @Suppress("UNCHECKED_CAST")
        val onTypeOverlayChanged = rememberedOverlay as (NotifyOverlayType) -> Unit
        composer.endReplaceGroup()
        // The alert lambda captures only the view model, so the view model instance is the only
        // value checked for this group.
        composer.startReplaceGroup(-607153804)
        val alertInvalid = composer.changedInstance(notificationViewModel)
        var rememberedAlert = composer.rememberedValue()
        if (alertInvalid || rememberedAlert === Composer.Empty) {
            // Inside the lambda, the name refers to the companion function, because the local val
            // with the same name is declared only after this point.
            rememberedAlert = { typeAlert: SevereAlertType ->
                onSevereAlertChanged(notificationViewModel, typeAlert)
            }
            composer.updateRememberedValue(rememberedAlert)
        }
        @Suppress("UNCHECKED_CAST")
        val onSevereAlertChanged = rememberedAlert as (SevereAlertType) -> Unit
        composer.endReplaceGroup()
        // The two callbacks keep their identity across compositions until one of their captured
        // values changes, so the component receives the same function objects between those
        // changes.
        OverlayNotifyComponent(
            overlayType,
            severeAlertType,
            onTypeOverlayChanged,
            onSevereAlertChanged,
            composer,
            0
        )
    }

    companion object {
        /**
         * Reached only from the block that onOverlayTypeSelected hands to checkPermission.
         */
        private fun onOverlayTypeChanged(model: NotificationViewModel, type: NotifyOverlayType) {
            model.postAction(NotificationAction.OverlayChange(type))
        }

        private fun onOverlayTypeSelected(
            postNotificationPermission: PermissionState,
            model: NotificationViewModel,
            typeOverlay: NotifyOverlayType
        ) {
            checkPermission(postNotificationPermission) {
                onOverlayTypeChanged(model, typeOverlay)
            }
        }

         /**
          * Unlike overlay changes, severe alerts are posted without going through checkPermission.
          */
         private fun onSevereAlertChanged(
            model: NotificationViewModel,
            typeAlert: SevereAlertType
        ) {
            model.postAction(NotificationAction.WeatherAlert(typeAlert))
        }
    }
}
