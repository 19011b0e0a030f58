/*
 * Draws a bottom sheet of notification toggles in Jetpack Compose and turns each tap into a
 * NotificationAction posted to NotificationViewModel. NotificationSheet collects the model's view
 * state and builds a notification PermissionState. On Android 13 and up this is a real Accompanist
 * state; below that it is a fixed granted one. It asks for the permission once when the sheet
 * first appears. The general, weather and overlay sections each show every entry of their enum,
 * draw a toggle as on when the state's list holds that entry, and pass taps back up through
 * callbacks. A denied request raises PermissionDialog, whose action opens the app's system
 * settings through openSetting.
 */
package co.garrebex.weather_radar.ui.features.notification.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import co.garrebex.mladkit.MLAdKit
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.features.notification.compose.PermissionDialog
import co.garrebex.weather_radar.ui.features.notification.compose.TimePickerDialog
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyGeneralType
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyOverlayType
import co.garrebex.weather_radar.ui.features.notification.domain.NotifyWeatherType
import co.garrebex.weather_radar.ui.features.notification.domain.SevereAlertType
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import coil.compose.AsyncImage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIcons
import kotlinx.coroutines.launch

/**
 * Bottom sheet of notification toggles. Every toggle change but Allow goes through checkPermission,
 * so change actions reach the model only while notifications are allowed.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun NotificationSheet(onBack: () -> Unit, model: NotificationViewModel = hiltViewModel()) {
    // Recomposes the sheet whenever the model emits a new state; every checked flag and both
    // schedule times below are read from it, with no local copy.
    val viewState by model.viewState.collectAsState()
    // Scope tied to this composition; used only to call onBack from the close icon.
    val scope = rememberCoroutineScope()
    // The MutableState holder itself, not its value, is handed to TimePickerDialog, so the dialog
    // and this sheet share one flag.
    val showTimePicker = remember { mutableStateOf(false) }
    // Records which end of the schedule window was tapped: true for From, false for To.
    val isStartTime = remember { mutableStateOf(true) }
    val context = LocalContext.current
    // Raised by the permission callback on a refusal and read at the end of this function to show
    // PermissionDialog.
    val showPermissionDialog = remember { mutableStateOf(false) }
    val postNotificationPermission: PermissionState =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The callback runs once the system dialog answers, and the result is reported to the
            // model whether it was granted or not.
            rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS) { isGranted ->
                if (!isGranted) {
                    // A refusal shows the in-app dialog, which offers a way into the system
                    // settings.
                    showPermissionDialog.value = true
                }
                model.postAction(NotificationAction.NotificationPermission(isGranted))
            }
        } else {
            // Below Android 13 no runtime permission is needed for notifications
            model.postAction(NotificationAction.NotificationPermission(true))
            // Fixed state that always reports Granted, so checkPermission runs every action at
            // once and launchPermissionRequest does nothing.
            object : PermissionState {
                override val status: PermissionStatus = PermissionStatus.Granted
                override val permission: String = "POST_NOTIFICATIONS"
                override fun launchPermissionRequest() {}
            }
        }

    // Keyed on Unit, so it runs once when the sheet enters composition, not on every
    // recomposition. Example: on Android 13 with the permission not yet granted, it launches the
    // system request and the callback above reports the answer; when already granted, it tells the
    // model directly.
    LaunchedEffect(Unit) {
        if (!postNotificationPermission.status.isGranted) {
            postNotificationPermission.launchPermissionRequest()
        } else {
            model.postAction(NotificationAction.NotificationPermission(true))
        }
    }

    // The outer Box lets the close icon sit over the sheet's top-right corner without taking part
    // in the Column's layout.
    Box {
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .background(AppColor.black)
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Drag handle bar at the top of the sheet; it has no click or gesture of its own.
            Box(
                Modifier
                    .width(40.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColor.color959)
            )
            VSpacing(16.dp)
            Text(
                stringResource(R.string.notifications),
                style = AppTextStyle.typography.bodySmall.copy(fontWeight = FontWeight.W600)
            )
            VSpacing(16.dp)
            // Each section is one lazy item, so the sections scroll as a whole inside the sheet.
            LazyColumn {
                item {
                    GeneralNotifyComponent(
                        list = viewState.generalEnable,
                        onClick = { type ->
                            // Allow goes to the model at once, which opens the app's settings or
                            // asks for the permission. Schedule without a window opens the picker.
                            if (type == NotifyGeneralType.Allow) {
                                // The trailing lambda gives the model a way to launch the system
                                // permission request through this sheet's PermissionState.
                                model.postAction(NotificationAction.GeneralSetting(type, context) {
                                    postNotificationPermission.launchPermissionRequest()
                                })
                            } else checkPermission(postNotificationPermission) {
                                // Uses the state read at this composition; when either schedule
                                // time is missing, the picker opens and no GeneralSetting is
                                // posted.
                                if (viewState.scheduleStartTime == null || viewState.scheduleEndTime == null) {
                                    showTimePicker.value = true
                                } else model.postAction(NotificationAction.GeneralSetting(type, context))
                            }
                        },
                        onScheduleChange = { isStart ->
                            isStartTime.value = isStart
                            showTimePicker.value = true
                        },
                        startTime = viewState.scheduleStartTime,
                        endTime = viewState.scheduleEndTime
                    )
                }
                item {
                    WeatherNotifyComponent(
                        list = viewState.weatherEnable,
                        onClick = { type ->
                            checkPermission(postNotificationPermission) {
                                // Only the tapped type is sent; the toggle's new look comes back
                                // through viewState, not from local state.
                                model.postAction(NotificationAction.WeatherChange(type))
                            }
                        }
                    )
                }
                item {
                    OverlayNotifyComponent(
                        list = viewState.overlayEnable,
                        severeList = viewState.alertEnable,
                        onClick = { type ->
                            checkPermission(postNotificationPermission) {
                                model.postAction(NotificationAction.OverlayChange(type))
                            }
                        },
                        onSevereClick = { type ->
                            checkPermission(postNotificationPermission) {
                                // Alert toggles post WeatherAlert, separate from the OverlayChange
                                // posted by the Severe row that shows them.
                                model.postAction(NotificationAction.WeatherAlert(type))
                            }
                        }
                    )
                }
                item {
                    VSpacing(24.dp)
                }
            }
        } // Column Main
        // Aligned TopEnd in the outer Box, and padded 24 dp down, so it lies over the Column's
        // top-right area.
        FaIcon(
            faIcon = FaIcons.TimesCircle,
            modifier = Modifier
                .padding(top = 24.dp, end = 12.dp)
                .size(28.dp)
                .clickable { scope.launch { onBack() } }
                .align(Alignment.TopEnd),
            tint = AppColor.color959
        )
    }

    // Dialogs are drawn after the sheet and outside the Box, and only while their flags are true.
    if (showTimePicker.value) {
        TimePickerDialog(showTimePicker, model)
    }

    if (showPermissionDialog.value) {
        PermissionDialog(showPermissionDialog) {
            // context comes from LocalContext and must be an Activity for openSetting's cast to
            // succeed.
            openSetting(context)
        }
    }
}

/**
 * Lists every NotifyGeneralType in enum order, each row on when its type is in list. The Schedule
 * row is drawn by ScheduleItem, which adds the time window beneath it when on.
 */
@Composable
private fun GeneralNotifyComponent(
    list: List<NotifyGeneralType>,
    onClick: (NotifyGeneralType) -> Unit,
    onScheduleChange: (Boolean) -> Unit,
    startTime: String? = null,
    endTime: String? = null
) {
    Text(
        stringResource(R.string.over_map),
        style = AppTextStyle.typography.titleMedium.copy(fontWeight = FontWeight.W600)
    )
    VSpacing(8.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColor.color732)
            .padding(horizontal = 12.dp, vertical = 4.dp)
    ) {
        // Iterates the enum, not list, so every type gets a row whether it is on or off.
        NotifyGeneralType.entries.forEachIndexed { index, item ->
            val isEnabled = list.contains(item)
            if (item == NotifyGeneralType.Schedule) {
                ScheduleItem(isEnabled, item, onClick, onScheduleChange, startTime, endTime)
            } else {
                ItemNotifyBase(
                    icon = item.icon,
                    color = item.colorIcon,
                    checked = isEnabled,
                    title = item.title,
                    modifier = Modifier.clickable { onClick(item) })
                // Divider after each row but the last. Example: with three entries, dividers
                // follow indexes 0 and 1 only. The Schedule branch above never reaches this line,
                // so its row gets none here.
                if (NotifyGeneralType.entries.size - 1 != index) HorizontalDivider(color = AppColor.white.copy(alpha = 0.1f))
            }
        }
    } // Column item
}

// schedule detail
@Composable
private fun ScheduleItem(
    isSchedule: Boolean,
    item: NotifyGeneralType,
    onClick: (NotifyGeneralType) -> Unit,
    onScheduleChange: (Boolean) -> Unit,
    startTime: String? = null,
    endTime: String? = null
) {
    // Same row as the other general types; the click goes through the same onClick, so the sheet's
    // schedule-time check applies.
    ItemNotifyBase(
        icon = item.icon,
        color = item.colorIcon,
        checked = isSchedule,
        title = item.title,
        modifier = Modifier.clickable { onClick(item) })
    // The From and To boxes show only while scheduling is on; a null time is shown as --.
    if (isSchedule) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Equal weights split the row into two halves around the 12 dp gap; this click reports
            // true, meaning the start time.
            ScheduleTimeBase(
                modifier = Modifier.weight(1f).clickable { onScheduleChange(true) },
                label = stringResource(R.string.from), value = startTime ?: "--"
            )
            HSpacing(12.dp)
            ScheduleTimeBase(
                modifier = Modifier.weight(1f).clickable { onScheduleChange(false) },
                label = stringResource(R.string.to), value = endTime ?: "--"
            )
        }
        VSpacing(12.dp)
    }
}

/**
 * Bordered box with the label over the value. The caller's modifier comes first, so its weight and
 * click apply outside the border and padding.
 */
@Composable
private fun ScheduleTimeBase(modifier: Modifier, label: String, value: String) {
    Column(
        modifier = modifier
            .border(1.dp, AppColor.white.copy(alpha = 0.1f), RoundedCornerShape(8.dp))
            .padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            label,
            style = AppTextStyle.typography.bodyLarge.copy(color = AppColor.color4EB, fontWeight = FontWeight.W600)
        )
        VSpacing(6.dp)
        Text(value, style = AppTextStyle.typography.bodyMedium.copy(fontWeight = FontWeight.W600))
    }
}

/**
 * Same pattern as the general section over NotifyOverlayType, with the Severe row passed to
 * SevereWeatherItem, which needs both the overlay list and the alert list.
 */
@Composable
private fun OverlayNotifyComponent(
    list: List<NotifyOverlayType>,
    severeList: List<SevereAlertType>,
    onClick: (NotifyOverlayType) -> Unit,
    onSevereClick: (SevereAlertType) -> Unit
) {
    VSpacing(16.dp)
    Text(
        stringResource(R.string.over_map),
        style = AppTextStyle.typography.titleMedium.copy(fontWeight = FontWeight.W600)
    )
    VSpacing(8.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColor.color732)
            .padding(horizontal = 12.dp, vertical = 4.dp)
    ) {
        NotifyOverlayType.entries.forEachIndexed { index, item ->
            val isOverlay = list.contains(item)
            if (item == NotifyOverlayType.Severe) {
                // The Severe branch draws no divider of its own.
                SevereWeatherItem(item, isOverlay, severeList, onClick, onSevereClick)
            } else {
                ItemNotifyBase(
                    icon = item.icon,
                    color = item.colorIcon,
                    checked = isOverlay,
                    title = item.title,
                    modifier = Modifier.clickable { onClick(item) })
                if (NotifyOverlayType.entries.size - 1 != index) HorizontalDivider(color = AppColor.white.copy(alpha = 0.1f))
            }
        }
    }
}

/**
 * Severe overlay row; when it is on, the per-alert toggles open below it, and while it is off they
 * are not composed at all.
 */
@Composable
private fun SevereWeatherItem(
    item: NotifyOverlayType,
    isOverlay: Boolean,
    severeList: List<SevereAlertType>,
    onClick: (NotifyOverlayType) -> Unit,
    onSevereClick: (SevereAlertType) -> Unit
) {
    ItemNotifyBase(
        icon = item.icon,
        color = item.colorIcon,
        checked = isOverlay,
        title = item.title,
        modifier = Modifier.clickable { onClick(item) })
    if (isOverlay) {
        SevereWeatherDetail(severeList, onSevereClick)
        VSpacing(12.dp)
    }
}

// weather severe detail
@Composable
private fun SevereWeatherDetail(
    list: List<SevereAlertType>, onClick: (SevereAlertType) -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .border(1.dp, AppColor.white.copy(alpha = 0.1f), RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp)
    ) {
        // Each SevereAlertType gets a row, checked when it is in list, with a divider between rows
        // but not after the last.
        SevereAlertType.entries.forEachIndexed { index, item ->
            ItemSevereWeather(
                Modifier.clickable { onClick(item) },
                item.title,
                list.contains(item)
            )
            if (SevereAlertType.entries.size - 1 != index) HorizontalDivider(
                color = AppColor.white.copy(
                    alpha = 0.1f
                )
            )
        }
        VSpacing(8.dp)
        // trimIndent removes the common leading indentation and blank first and last lines from
        // the resource text before it is shown.
        Text(
            stringResource(R.string.severe_weather_alert_notice).trimIndent(),
            style = AppTextStyle.typography.bodyLarge.copy(color = AppColor.color39E, fontWeight = FontWeight.W400)
        )
        VSpacing(12.dp)
    }
}

/**
 * Title plus a toggle made of two boxes: a 44 by 24 dp track, and a 16 dp knob aligned to the end
 * when checked and to the start when not. Unlike ItemNotifyBase it has no icon, and its knob is
 * translucent black when off.
 */
@Composable
private fun ItemSevereWeather(modifier: Modifier, title: String, checked: Boolean) {
    Row(
        modifier
            .padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            title,
            modifier = Modifier.weight(1f),
            style = AppTextStyle.typography.bodySmall.copy(fontWeight = FontWeight.W600)
        )
        Box(
            Modifier
                .height(24.dp)
                .width(44.dp)
                .clip(RoundedCornerShape(38.dp))
                .background(if (checked) AppColor.color4EB else AppColor.colorF3B)
                .padding(horizontal = 4.dp),
            contentAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart
        ) {
            Box(
                Modifier.size(16.dp)
                    .clip(CircleShape)
                    .background(if (checked) AppColor.white else AppColor.black.copy(alpha = 0.15f)),
            )
        } // Box
    }
}

/**
 * Plain list of NotifyWeatherType rows with no nested detail; each tap goes straight to onClick.
 */
@Composable
private fun WeatherNotifyComponent(
    list: List<NotifyWeatherType>, onClick: (NotifyWeatherType) -> Unit
) {
    VSpacing(16.dp)
    Text(
        stringResource(R.string.over_map),
        style = AppTextStyle.typography.titleMedium.copy(fontWeight = FontWeight.W600)
    )
    VSpacing(8.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColor.color732)
            .padding(horizontal = 12.dp, vertical = 4.dp)
    ) {
        NotifyWeatherType.entries.forEachIndexed { index, item ->
            val isEnabled = list.contains(item)
            ItemNotifyBase(
                icon = item.icon,
                color = item.colorIcon,
                checked = isEnabled,
                title = item.title,
                modifier = Modifier.clickable { onClick(item) })
            if (NotifyWeatherType.entries.size - 1 != index) HorizontalDivider(color = AppColor.white.copy(alpha = 0.1f))
        }
    }
}

/**
 * Shared toggle row: an icon loaded by Coil from the icon string and tinted white on a coloured
 * rounded square, then the title, then the toggle. The caller's modifier comes before the padding,
 * so its click covers the whole row, padding included.
 */
@Composable
private fun ItemNotifyBase(
    icon: String,
    color: Color,
    checked: Boolean,
    title: String,
    modifier: Modifier
) {
    Row(
        modifier
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services skip the icon and rely on the
        // title text.
        AsyncImage(
            model = icon,
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(color)
                .padding(4.dp),
            colorFilter = ColorFilter.tint(AppColor.white)
        )
        HSpacing(12.dp)
        Text(
            title,
            modifier = Modifier.weight(1f),
            style = AppTextStyle.typography.bodySmall.copy(fontWeight = FontWeight.W600)
        )
        // The track is 44 dp wide, less 4 dp padding on each side, which leaves 36 dp. The 16 dp
        // knob therefore moves 20 dp between CenterStart and CenterEnd.
        Box(
            Modifier
                .height(24.dp)
                .width(44.dp)
                .clip(RoundedCornerShape(38.dp))
                .background(if (checked) AppColor.color4EB else AppColor.colorF3B)
                .padding(horizontal = 4.dp),
            contentAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart
        ) {
            Box(
                Modifier.size(16.dp)
                    .clip(CircleShape)
                    .background(if (checked) AppColor.white else AppColor.colorC8C),
            )
        } // Box
    }
}

/**
 * Opens this app's details page in the system settings. It throws ClassCastException if context is
 * not an Activity.
 */
private fun openSetting(context: Context) {
    // Called before the settings screen is started, so it runs while this app is still in front.
    MLAdKit.preventShowAppOpenAd()
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val activity = (context as Activity)
    // A package URI holding this app's package name picks this app's details page for
    // ACTION_APPLICATION_DETAILS_SETTINGS.
    intent.data = Uri.fromParts("package", activity.packageName, null)
    activity.startActivity(intent)
}

/**
 * Runs onAction only when the permission is granted. Otherwise it launches the request and does
 * not run the action, so the user must tap again after granting. On Android 12 and lower the fixed
 * granted state means onAction always runs.
 */
@OptIn(ExperimentalPermissionsApi::class)
fun checkPermission(
    postNotificationPermission: PermissionState, onAction: () -> Unit
) {
    if (postNotificationPermission.status.isGranted) {
        onAction()
    } else {
        postNotificationPermission.launchPermissionRequest()
    }
}
