/*
 * Shows a modal dialog where the user picks a start time and an end time with two Material3 time
 * pickers inside an elevated card. Cancel and dismissing the dialog only set the caller's
 * showDialog flag to false. OK checks both picks. Only when they pass does it post a
 * PickerTimeNotify action carrying the four hour and minute values and the context to the view
 * model, and then close the dialog. The picker states are held in this composable, so they keep
 * their values across recompositions while the dialog stays composed.
 */
package co.garrebex.weather_radar.ui.features.notification.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.features.notification.presentation.NotificationAction
import co.garrebex.weather_radar.ui.features.notification.presentation.NotificationViewModel
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

/**
 * The only write this function makes to showDialog is setting it to false, so showing the dialog
 * again is up to the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialog(
    showDialog: MutableState<Boolean>,
    notificationViewModel: NotificationViewModel
) {
    // Neither state is given an initial hour or minute, so both start at 00:00. The OK check
    // treats that as unset, so the user must move both pickers before OK can succeed.
    val startTimeState = rememberTimePickerState()
    val endTimeState = rememberTimePickerState()
    // The context is read here during composition because LocalContext cannot be read inside the
    // onClick lambda, and it travels with the action.
    val context = LocalContext.current

    // A back press or an outside tap runs onDismissRequest, which has the same effect as Cancel
    // and posts nothing.
    Dialog(
        onDismissRequest = { showDialog.value = false },
        properties = DialogProperties(usePlatformDefaultWidth = true)
    ) {
        ElevatedCard(
            modifier = Modifier.background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp)),
            shape = RoundedCornerShape(12.dp),
            elevation = CardDefaults.elevatedCardElevation(defaultElevation = 10.dp)
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
            ) {
                Text(
                    stringResource(R.string.start_time),
                    style = AppTextStyle.typography.bodyMedium.copy(color = AppColor.black_0d7)
                )
                VSpacing(8.dp)
                // The picker reads and writes startTimeState directly, and its values are only
                // read when OK is pressed.
                TimePicker(state = startTimeState)
                VSpacing(8.dp)
                Text(
                    stringResource(R.string.end_time),
                    style = AppTextStyle.typography.bodyMedium.copy(color = AppColor.black_0d7)
                )
                VSpacing(8.dp)
                TimePicker(state = endTimeState)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    TextButton(
                        modifier = Modifier.padding(end = 8.dp),
                        onClick = {
                            showDialog.value = false
                        }
                    ) {
                        Text("Cancel")
                    }

                    // Worked cases for the range check: 9:30 to 9:15 has equal hours and 30 >= 15,
                    // so it fails; 10:00 to 9:59 has 10 >= 9 with different hours, so it fails;
                    // 8:45 to 9:00 has 8 < 9, so it passes. A range that crosses midnight, such as
                    // 22:00 to 06:00, also fails. Any failed check leaves the dialog open with no
                    // message.
                    TextButton(
                        modifier = Modifier.padding(start = 8.dp),
                        onClick = {
                            // 00:00 counts as "not picked"
                            val isStartSet = !(startTimeState.hour == 0 && startTimeState.minute == 0)
                            val isEndSet = !(endTimeState.hour == 0 && endTimeState.minute == 0)

                            // The start time must be strictly before the end time
                            val isValidRange = !(startTimeState.hour >= endTimeState.hour &&
                                    (startTimeState.hour != endTimeState.hour ||
                                            startTimeState.minute >= endTimeState.minute))

                            if (isStartSet && isEndSet && isValidRange) {
                                // TimePickerState reports hour as 0–23 even when the picker
                                // displays 12-hour time, so 2 PM arrives here as 14.
                                notificationViewModel.postAction(
                                    NotificationAction.PickerTimeNotify(
                                        startTimeState.hour,
                                        startTimeState.minute,
                                        endTimeState.hour,
                                        endTimeState.minute,
                                        context
                                    )
                                )
                                // Closing happens only after a successful post, which is why an
                                // invalid pick keeps the pickers on screen for correction.
                                showDialog.value = false
                            }
                        }
                    ) {
                        Text("OK")
                    }
                }
            }
        }
    }
}
