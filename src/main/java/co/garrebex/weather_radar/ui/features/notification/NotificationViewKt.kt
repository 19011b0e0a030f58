/*
 * Builds the notification settings bottom sheet from NotificationViewModel's view state and sends
 * every user action back through postAction as a NotificationAction. The sheet shows three rounded
 * groups of toggle rows drawn by ItemBase, plus a FROM/TO box pair that opens TimePickerDialog.
 * The POST_NOTIFICATIONS permission works in a loop: the view model sets launchPermissionRequest,
 * and the sheet then asks the system. A denial posts UserNotAllowPermission, and a granted status
 * posts AllowNotification(true). The close icon posts ResetPermissionRequest before it hides the
 * sheet. The three header lambdas are LazyColumn item bodies that show the same heading.
 */
package co.garrebex.weather_radar.ui.features.notification

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.garrebex.weather_radar.base.BaseBottomSheet
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.features.notification.compose.TimePickerDialog
import co.garrebex.weather_radar.ui.features.notification.domain.NotificationItemDomain
import co.garrebex.weather_radar.ui.features.notification.domain.NotificationType
import co.garrebex.weather_radar.ui.theme.AppColor
import coil3.compose.AsyncImage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import extension.clickableClearIndication
import icons.Glyph
import icons.GlyphIcon
import kotlinx.coroutines.launch

/**
 * A heading with no space above it, for use at the very top of a list.
 */
internal val firstOverMapItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Over map",
        style = AppTextStyle.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
    )
    VSpacing(8.dp)
}

/**
 * Adds a 16dp gap above the heading, to separate it from the content before it.
 */
internal val secondOverMapItem: @Composable LazyItemScope.() -> Unit = {
    VSpacing(16.dp)
    Text(
        text = "Over map",
        style = AppTextStyle.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
    )
    VSpacing(8.dp)
}

/**
 * Same content as secondOverMapItem: a 16dp gap, the heading, then 8dp.
 */
internal val thirdOverMapItem: @Composable LazyItemScope.() -> Unit = {
    VSpacing(16.dp)
    Text(
        text = "Over map",
        style = AppTextStyle.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
    )
    VSpacing(8.dp)
}

/**
 * Draws one toggle row: an optional tinted icon, the item name, and a drawn switch whose look
 * comes only from isSelected. The row holds no state of its own. Tapping anywhere on it reports
 * item.type to clickItem, and the caller decides what that toggles.
 */
@Composable
private fun ItemBase(
    showDivider: Boolean = true,
    item: NotificationItemDomain,
    isSelected: Boolean,
    clickItem: (NotificationType) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The click handler comes before the padding, so the 12dp vertical padding falls inside
        // the tappable area. A tap on the label or on the switch reports the same type.
        Row(
            modifier = Modifier
                .clickableClearIndication { clickItem(item.type) }
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When backgroundIcon is null, neither the icon nor the spacer at 201 is drawn, and
            // the text starts at the row's left edge. Clipping comes before the background, so the
            // colored tile gets rounded corners. Padding comes after the background, so the tinted
            // image fills the inner 20dp of the 28dp tile.
            item.backgroundIcon?.let { backgroundIcon ->
                AsyncImage(
                    model = item.icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(backgroundIcon)
                        .padding(4.dp),
                    colorFilter = ColorFilter.tint(color = AppColor.white)
                )
            }
            // Uses the same null check as the icon, so no gap is left when the icon is absent.
            item.backgroundIcon?.let { HSpacing(12.dp) }
            // The weight takes all leftover width, which pushes the switch to the row's end.
            Text(
                modifier = Modifier.weight(1f),
                text = item.name,
                style = AppTextStyle.typography.l.copy(fontWeight = FontWeight.W500)
            )
            // The 44x24 track changes color with isSelected. contentAlignment moves the thumb to
            // the end when the row is selected and to the start when it is not. With 4dp
            // horizontal padding, the 16dp thumb sits 4dp from the edge and is centred in the 24dp
            // height.
            Box(
                modifier = Modifier
                    .height(24.dp)
                    .width(44.dp)
                    .clip(RoundedCornerShape(38.dp))
                    .background(if (isSelected) AppColor.color4EB else AppColor.colorF3B)
                    .padding(horizontal = 4.dp),
                contentAlignment = if (isSelected) Alignment.CenterEnd else Alignment.CenterStart
            ) {
                // The thumb is white when on and 15% black when off.
                Box(
                    modifier = Modifier
                        .size(16.dp)
                        .clip(CircleShape)
                        .background(
                            if (isSelected) AppColor.white else AppColor.black.copy(
                                alpha = 0.15f
                            )
                        )
                )
            }
        }
        // Callers pass false for the last row of a group, so a rounded group does not end with a
        // divider line.
        if (showDivider) {
            HorizontalDivider(color = AppColor.white.copy(alpha = 0.1f))
        }
    }
}

/**
 * The caller owns modalBottomSheetState; the sheet's content is composed only while that state is
 * visible. The view model defaults to a Hilt-provided instance.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun NotificationSheet(
    modalBottomSheetState: ModalBottomSheetState,
    notificationViewModel: NotificationViewModel = hiltViewModel(),
) {
    // Collection follows the lifecycle, and the delegated state is re-read on each recomposition.
    val state by notificationViewModel.viewState.collectAsStateWithLifecycle()
    // Needed because hide() is a suspend call, and it runs from a click handler.
    val scope = rememberCoroutineScope()
    // Local UI flag. The MutableState itself, not its value, is handed to TimePickerDialog at 458.
    val showTimeDialog = remember { mutableStateOf(false) }
    // true means the FROM box (index 0) was tapped, and false means TO. It starts as true.
    val isTimeFrom = remember { mutableStateOf(true) }

    // Permission logic
    val postNotificationPermission = rememberPermissionState(
        permission = Manifest.permission.POST_NOTIFICATIONS,
        onPermissionResult = { isGranted ->
            if (!isGranted) {
                // Only a denial is reported here. A grant is picked up by the status effect at
                // 261.
                notificationViewModel.postAction(NotificationAction.UserNotAllowPermission)
            }
        }
    )
    // Read once during composition and carried inside each NotificationClick action.
    val context = LocalContext.current
    // The effect restarts only when launchPermissionRequest changes value, so the same true twice
    // in a row does not ask again. The == true check treats null and false alike. No request is
    // made when the permission is already granted.
    LaunchedEffect(state.launchPermissionRequest) {
        val isGranted = postNotificationPermission.status.isGranted
        if (state.launchPermissionRequest == true && !isGranted) {
            postNotificationPermission.launchPermissionRequest()
        }
    }
    // Runs on entering composition and again whenever the permission status changes. If the
    // permission is already granted when the sheet is composed, AllowNotification(true) is posted
    // straight away, with no user action.
    LaunchedEffect(postNotificationPermission.status) {
        if (postNotificationPermission.status.isGranted) {
            notificationViewModel.postAction(NotificationAction.AllowNotification(true))
        }
    }

    // Because of the isVisible check, the list and its state reads are not composed while the
    // sheet is hidden.
    BaseBottomSheet(
        modalBottomSheetState = modalBottomSheetState,
        content = {
            if (modalBottomSheetState.isVisible) {
                // A Box lets the close icon sit on top of the column, aligned to the top end.
                Box {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                            .background(AppColor.black)
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Drag handle
                        Box(
                            modifier = Modifier
                                .width(40.dp)
                                .height(4.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(AppColor.color959)
                        ) {}
                        VSpacing(16.dp)
                        Text(
                            text = "Notification",
                            style = AppTextStyle.typography.l.copy(fontWeight = FontWeight.W500)
                        )
                        VSpacing(16.dp)

                        // Each group is a single lazy item, so rows within a group are composed
                        // together, not one at a time.
                        LazyColumn {
                            item { VSpacing(12.dp) }
                            item {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(12.dp))
                                        .background(AppColor.color732)
                                        .padding(horizontal = 12.dp, vertical = 4.dp),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // The divider is left off only for the last index. With a size
                                    // of 3, rows 0 and 1 get one and row 2 does not. A row counts
                                    // as selected when its enum type's name appears in
                                    // listOnNotification.
                                    repeat(state.listNotificationSetting.size) { index ->
                                        ItemBase(
                                            showDivider = state.listNotificationSetting.size - 1 != index,
                                            item = state.listNotificationSetting[index],
                                            isSelected = state.listOnNotification.contains(state.listNotificationSetting[index].type.name)
                                        ) { type ->
                                            notificationViewModel.postAction(NotificationAction.NotificationClick(type, context))
                                        }
                                    }
                                    // The FROM and TO boxes share the width equally through
                                    // weight(1f).
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // Index 0 is FROM and gets a 12dp end padding as the gap.
                                        // Since padding comes before the border, the border is
                                        // drawn inside that gap. Index 1 is TO.
                                        repeat(2) { index ->
                                            Column(
                                                modifier = Modifier
                                                    .padding(end = if (index == 0) 12.dp else 0.dp)
                                                    .weight(1f)
                                                    .border(
                                                        1.dp,
                                                        AppColor.white.copy(alpha = 0.1f),
                                                        RoundedCornerShape(8.dp)
                                                    )
                                                    .clickableClearIndication {
                                                        // Both flags are set in the same click, before
                                                        // recomposition, so the dialog opens for the side
                                                        // that was tapped.
                                                        showTimeDialog.value = true
                                                        isTimeFrom.value = index == 0
                                                    }
                                                    .padding(vertical = 12.dp),
                                                verticalArrangement = Arrangement.Top,
                                                horizontalAlignment = Alignment.CenterHorizontally
                                            ) {
                                                Text(
                                                    if (index == 0) "FROM" else "TO",
                                                    style = AppTextStyle.typography.j.copy(
                                                        color = AppColor.color4EB,
                                                        fontWeight = FontWeight.W500
                                                    ),
                                                )
                                                VSpacing(6.dp)
                                                // Shows the schedule strings from state exactly as
                                                // they are, with no formatting here.
                                                Text(
                                                    if (index == 0) state.timeFromSchedule else state.timeToSchedule,
                                                    style = AppTextStyle.typography.k.copy(fontWeight = FontWeight.W500)
                                                )
                                            }
                                        }
                                    }
                                    // Bottom space inside the first group, below the FROM/TO row.
                                    VSpacing(12.dp)
                                }
                            }
                            item { VSpacing(12.dp) }
                            item {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(12.dp))
                                        .background(AppColor.color732)
                                        .padding(horizontal = 12.dp, vertical = 4.dp),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // Same row pattern as the first group, with no extra controls
                                    // after the rows.
                                    repeat(state.listWeatherUpdates.size) { index ->
                                        ItemBase(
                                            showDivider = (state.listWeatherUpdates.size - 1) != index,
                                            item = state.listWeatherUpdates[index],
                                            isSelected = state.listOnNotification.contains(state.listWeatherUpdates[index].type.name)
                                        ) { type ->
                                            notificationViewModel.postAction(NotificationAction.NotificationClick(type, context))
                                        }
                                    }
                                }
                            }
                            item { VSpacing(12.dp) }
                            item {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(12.dp))
                                        .background(AppColor.color732)
                                        .padding(horizontal = 12.dp, vertical = 4.dp),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // Severe alerts rows, followed by a bordered nested block.
                                    repeat(state.listSevereWeatherAlerts.size) { index ->
                                        ItemBase(
                                            showDivider = (state.listSevereWeatherAlerts.size - 1) != index,
                                            item = state.listSevereWeatherAlerts[index],
                                            isSelected = state.listOnNotification.contains(state.listSevereWeatherAlerts[index].type.name)
                                        ) { type ->
                                            notificationViewModel.postAction(NotificationAction.NotificationClick(type, context))
                                        }
                                    }
                                    // The nested bordered column holds the other-alert rows and a
                                    // coverage note.
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .border(
                                                1.dp,
                                                AppColor.white.copy(alpha = 0.1f),
                                                RoundedCornerShape(8.dp)
                                            )
                                            .padding(horizontal = 8.dp),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        // showDivider is not passed here, so it defaults to true
                                        // and even the last row gets a divider above the note.
                                        repeat(state.listOtherWeatherAlerts.size) { index ->
                                            ItemBase(
                                                item = state.listOtherWeatherAlerts[index],
                                                isSelected = state.listOnNotification.contains(state.listOtherWeatherAlerts[index].type.name)
                                            ) { type ->
                                                notificationViewModel.postAction(NotificationAction.NotificationClick(type, context))
                                            }
                                        }
                                        VSpacing(8.dp)
                                        // The embedded newlines force fixed line breaks, whatever
                                        // the width.
                                        Text(
                                            "Severe weather alert coverage is limited to the US, \nCanada, Australia, Japan, and most European countries. " + "\nYou won't receive alerts for any other countries.",
                                            style = AppTextStyle.typography.j.copy(
                                                color = AppColor.color39E,
                                                fontWeight = FontWeight.W300
                                            ),
                                        )
                                        VSpacing(12.dp)
                                    }
                                }
                            }
                        }
                    }

                    // Close button
                    GlyphIcon(
                        Glyph(61527),
                        modifier = Modifier
                            .padding(top = 24.dp, end = 12.dp)
                            .size(28.dp)
                            .clickableClearIndication {
                                // The reset is posted before hide() suspends through the closing
                                // animation, so the view model sees it first.
                                scope.launch {
                                    notificationViewModel.postAction(NotificationAction.ResetPermissionRequest)
                                    modalBottomSheetState.hide()
                                }
                            }
                            .align(Alignment.TopEnd),
                        tint = AppColor.color959
                    )
                }
            }
        },
        onDismissRequest = {}
    )

    // Composed outside the bottom sheet, and only while the flag is true. isTimeFrom is read at
    // that point.
    if (showTimeDialog.value) {
        TimePickerDialog(showTimeDialog, isTimeFrom.value)
    }
}
