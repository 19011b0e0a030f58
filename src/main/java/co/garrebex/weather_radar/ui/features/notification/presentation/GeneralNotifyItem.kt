/*
 * Renders the general-notification row of a lazy list. Each composition reads the general toggle
 * and the schedule start and end times from sheetState(stateDelegate), then passes them to
 * GeneralNotifyComponent along with two remembered callbacks. Selecting a general type goes to
 * onGeneralTypeSelected. For Allow, it posts a GeneralSetting action that carries a
 * permission-request callback; for any other type, it goes through checkPermission and opens the
 * time picker while no complete schedule is set. The time-click callback only changes
 * showPickerTimeDialog, which the caller shares with this class as MutableState.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyGeneralType
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

/**
 * Used by the lazy list as item content. The fields are the values its callbacks capture: a change
 * in the view model, context, permission state or state delegate rebuilds the general callback on
 * the next composition.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class GeneralNotifyItem(
    private val notificationViewModel: NotificationViewModel,
    private val context: Context,
    private val postNotificationPermission: PermissionState,
    private val stateDelegate: State<*>,
    private val isStartTime: MutableState<Boolean>,
    private val showPickerTimeDialog: MutableState<Boolean>
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this item
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val generalType = sheetState(stateDelegate).generalEnable
        val endTime = sheetState(stateDelegate).scheduleEndTime
        val startTime = sheetState(stateDelegate).scheduleStartTime
        // Remembered callback, recreated when one of its captured values changes
        composer.startReplaceGroup(-607248038)
        // Using or instead of || makes every changed call run, so each one records its current
        // argument for the next comparison; with || a true result would skip recording the later
        // arguments.
        val invalid = composer.changedInstance(notificationViewModel) or
            composer.changedInstance(context) or
            composer.changed(postNotificationPermission) or
            composer.changed(stateDelegate)
        var rememberedAction = composer.rememberedValue()
        // Composer.Empty means nothing was stored yet, as on the first composition; the lambda is
        // built and stored then, or whenever a captured value changed.
        if (invalid || rememberedAction === Composer.Empty) {
            rememberedAction = { typeGeneral: NotifyGeneralType ->
                onGeneralTypeSelected(
                    notificationViewModel,
                    context,
                    postNotificationPermission,
                    isStartTime,
                    showPickerTimeDialog,
                    stateDelegate,
                    typeGeneral
                )
            }
            composer.updateRememberedValue(rememberedAction)
        }
        // rememberedValue returns Any?, so the stored lambda is cast back to its function type.
        @Suppress("UNCHECKED_CAST")
        val generalAction = rememberedAction as (NotifyGeneralType) -> Unit
        // Each startReplaceGroup must be closed by its endReplaceGroup before the next group
        // starts, or the slot positions of the remembered values after it would shift.
        composer.endReplaceGroup()
        // Remembered once for the whole composition
        composer.startReplaceGroup(-607190269)
        var rememberedTimeClick = composer.rememberedValue()
        // This group makes no changed checks, so the lambda built on the first composition is
        // reused for as long as the slot is kept.
        if (rememberedTimeClick === Composer.Empty) {
            rememberedTimeClick = { selected: Boolean ->
                showTimePicker(showPickerTimeDialog, selected)
            }
            composer.updateRememberedValue(rememberedTimeClick)
        }
        @Suppress("UNCHECKED_CAST")
        val showTimeDialog = rememberedTimeClick as (Boolean) -> Unit
        composer.endReplaceGroup()
        // Start and end times may be null here; onGeneralTypeSelected treats a null in either one
        // as having no schedule.
        GeneralNotifyComponent(
            generalType,
            generalAction,
            showTimeDialog,
            startTime,
            endTime,
            composer,
            384,
            0
        )
    }

    companion object {
        private fun onGeneralTypeSelected(
            model: NotificationViewModel,
            context: Context,
            postNotificationPermission: PermissionState,
            isStartTime: MutableState<Boolean>,
            showPickerTimeDialog: MutableState<Boolean>,
            stateDelegate: State<*>,
            typeGeneral: NotifyGeneralType
        ) {
            // Allow does not go through checkPermission; instead, the view model receives a
            // callback it can call to launch the notification permission request.
            if (typeGeneral == NotifyGeneralType.Allow) {
                model.postAction(
                    NotificationAction.GeneralSetting(
                        typeGeneral,
                        context,
                        { requestPostPermission(postNotificationPermission) }
                    )
                )
            } else {
                checkPermission(postNotificationPermission) {
                    // The schedule is re-read from the delegate at click time, not taken from the
                    // composition. For example, start set and end null still opens the picker with
                    // isStartTime set to true; only when both are set is the setting posted.
                    if (sheetState(stateDelegate).scheduleStartTime == null || sheetState(stateDelegate).scheduleEndTime == null) {
                        isStartTime.value = true
                        showPickerTimeDialog.value = true
                    } else {
                        model.postAction(NotificationAction.GeneralSetting(typeGeneral, context))
                    }
                }
            }
        }

        private fun requestPostPermission(postNotificationPermission: PermissionState) {
            postNotificationPermission.launchPermissionRequest()
        }

        /**
         * Called by the remembered time-click callback; it makes the picker dialog visible through
         * the shared MutableState.
         */
        private fun showTimePicker(
            showPickerTimeDialog: MutableState<Boolean>,
            it: Boolean
        ) {
            showPickerTimeDialog.value = true
        }
    }
}
