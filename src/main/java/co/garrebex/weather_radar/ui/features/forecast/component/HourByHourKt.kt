/*
 * Draws the hour-by-hour precipitation card of the forecast screen. HourByHourComponent shows
 * either a locked promo row, whose tap calls gotoSubscription, or the unlocked panel. Whether that
 * panel is expanded comes from the caller through isUnlockHbH. The header only reports taps. When
 * expanded, the panel shows a label for the selected hour, 24 rain bars matched to Hourly entries
 * by indexHrByHr, tick marks and a time axis. Bar taps report an index. Drags add up a horizontal
 * offset in remembered state and pass it out through scrollTime and onDragEnd, so the caller turns
 * that offset into a new selectIndex.
 */
package co.garrebex.weather_radar.ui.features.forecast.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.garrebex.weather_radar.model.entity.Hourly
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import coil.compose.AsyncImage
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIcons

/**
 * Chooses the whole card body from isShowHbHRainfall: true shows the bar panel and false shows the
 * locked promo. The callbacks are passed on under new names, so headerClick becomes
 * onUnlockClicked and singleTimeClick becomes onIndexSelection.
 */
@Composable
fun HourByHourComponent(
    isShowHbHRainfall: Boolean,
    widthScreen: Int,
    selectIndex: Int,
    isUnlockHbH: Boolean,
    listRainProbability: List<Hourly>,
    title: String,
    headerClick: (Boolean) -> Unit,
    singleTimeClick: (Int) -> Unit,
    onDragEnd: (Float) -> Unit,
    scrollTime: (Float, Int, Int) -> Unit,
    gotoSubscription: () -> Unit
) {
    if (isShowHbHRainfall) {
        HourByHourUnlock(
            widthScreen = widthScreen,
            selectIndex = selectIndex,
            isUnlockHbH = isUnlockHbH,
            listHourly = listRainProbability,
            title = title,
            onUnlockClicked = headerClick,
            onIndexSelection = singleTimeClick,
            onDragEnd = onDragEnd,
            scrollTime = scrollTime
        )
    } else {
        HourByHourLock(onLock = gotoSubscription)
    }
}

/**
 * The whole padded row is one click target that calls onLock. It holds no state and takes no data,
 * so its text and icons are fixed.
 */
@Composable
private fun HourByHourLock(onLock: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppColor.color4EB)
            .clickable {
                onLock()
            }
            .padding(horizontal = 12.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = "file:///android_asset/icons/ic_rain_cloud.png",
            contentDescription = null
        )
        HSpacing(6.dp)
        Text(
            text = "Tap to see hour-by-hour\nprecipitation",
            style = AppTextStyle.typography.bodySmall.copy(
                color = AppColor.white,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        )
        HSpacing(6.dp)
        // The "Unlock" pill has no click handler of its own, so a tap on it is handled by the
        // outer row's clickable.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(AppColor.white)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Unlock",
                style = AppTextStyle.typography.bodyLarge.copy(
                    color = AppColor.colorF1F,
                    fontWeight = FontWeight.Bold
                )
            )
            HSpacing(4.dp)
            FaIcon(faIcon = FaIcons.ArrowRight, size = 12.dp)
        }
    }
}

/**
 * isUnlockHbH works as the expanded flag. This composable never changes it, so it collapses or
 * expands only when the caller passes a new value after onUnlockClicked.
 */
@Composable
private fun HourByHourUnlock(
    widthScreen: Int,
    selectIndex: Int,
    isUnlockHbH: Boolean,
    listHourly: List<Hourly>,
    title: String,
    onUnlockClicked: (Boolean) -> Unit,
    onIndexSelection: (Int) -> Unit,
    onDragEnd: (Float) -> Unit,
    scrollTime: (Float, Int, Int) -> Unit
) {
    // If two entries share an indexHrByHr, the first one wins. If none matches selectIndex, the
    // rainfall label falls back to an empty description and 0.
    val itemInList = listHourly.firstOrNull { item -> item.indexHrByHr == selectIndex }
    // offsetX is only ever added to, and it is shared by all 24 bars. The value sent out is
    // therefore the running total over every drag on any bar, not the distance of the current
    // drag.
    var offsetX by remember { mutableFloatStateOf(0f) }

    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppColor.color732)
    ) {
        HeaderUnlock(
            isUnlockHbH = isUnlockHbH,
            onUnlockClicked = onUnlockClicked,
            title = title
        )
        if (isUnlockHbH) {
            Column(
                modifier = Modifier
            ) {
                // With weatherCode description "Light rain" and rainValue 1.2, the first line
                // reads "Light rain 1.2 mm".
                RainFallRate(
                    rainfall = "${itemInList?.weatherCode?.description ?: ""} ${itemInList?.rainValue ?: 0} mm",
                    probability = "${itemInList?.rainProbability} - ${itemInList?.time}"
                )
                VSpacing(12.dp)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // There are always 24 slots, whatever the list length. An hour with no
                    // matching entry counts as 0.0 rain and gets the minimum bar.
                    for (index in 0..23) {
                        val item = listHourly.firstOrNull { item -> item.indexHrByHr == index }
                        // a rain value of 7 fills the full bar height of 65
                        val rainPercent = (item?.rainValue ?: 0.0) / 7 * 100
                        // Worked case: rainValue 3.5 gives rainPercent 50.0, then 50 * 65 / 100 =
                        // 32 dp using integer division. Values above 7 give bars taller than the
                        // 70 dp track, and the track's clip cuts them off.
                        val resultHeight = 65
                        // toInt truncates before scaling, so small amounts round down to zero. For
                        // example, 0.1 mm gives 1.43%, which becomes 1, and 1 * 65 / 100 = 0.
                        val barHeight = rainPercent.toInt() * resultHeight / 100
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // This is the grey track for one hour: a tap selects its index and a
                            // drag scrolls. Because the pointerInput key is Unit, the gesture
                            // block is not restarted on recomposition. It keeps using the
                            // scrollTime and onDragEnd lambdas captured when it first ran.
                            Box(
                                modifier = Modifier
                                    .width(if (selectIndex == index) 3.5.dp else 3.dp)
                                    .height(70.dp)
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(AppColor.white.copy(alpha = 0.1f))
                                    .clickable {
                                        onIndexSelection(index)
                                    }
                                    .pointerInput(Unit) {
                                        // Consuming each change stops enclosing scrollables from
                                        // also handling the drag. Only dragAmount.x is kept.
                                        // scrollTime receives the total offset, the screen width
                                        // and the index of the bar where the drag began.
                                        detectDragGestures(
                                            onDragEnd = {
                                                onDragEnd(offsetX)
                                            },
                                            onDrag = { change, dragAmount ->
                                                change.consume()
                                                offsetX += dragAmount.x
                                                scrollTime(offsetX, widthScreen, index)
                                            }
                                        )
                                    },
                                contentAlignment = Alignment.BottomCenter
                            ) {
                                // The track's BottomCenter alignment makes the fill grow upward
                                // from the bottom. The selected bar widens to 3.5 dp and switches
                                // to the highlight colour.
                                Box(
                                    modifier = Modifier
                                        .width(if (selectIndex == index) 3.5.dp else 3.dp)
                                        .height((if (barHeight == 0) 3 else barHeight).dp)
                                        .clip(RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp))
                                        .background(
                                            if (selectIndex == index) {
                                                AppColor.colorB14
                                            } else {
                                                AppColor.colorC6FF
                                            }
                                        )
                                )
                            }
                            VSpacing(8.dp)
                            // Ticks appear at indices 0, 6, 12, 18 and 23, five in all to match
                            // the five TimeLineHour labels. A width of 1 dp with aspect ratio 1/6
                            // gives a 1 × 6 dp mark. Columns without a tick are shorter, but the
                            // Row's default top alignment keeps every track level.
                            if (index % 6 == 0 || index == 23) {
                                Box(
                                    modifier = Modifier
                                        .width(1.dp)
                                        .aspectRatio(1f / 6f)
                                        .background(AppColor.white)
                                )
                            }
                            VSpacing(8.dp)
                        }
                    }
                }
                // The axis row is laid out on its own, not tied to bar positions, so label
                // placement depends only on widthScreen.
                TimeLineHour(widthScreen)
            }
        }
    }
}

/**
 * A tap always sends true, whatever the current state, so the caller decides what a repeated tap
 * means. The arrow points up while expanded and down while collapsed. The weighted Spacer pushes
 * it to the far end.
 */
@Composable
private fun HeaderUnlock(
    isUnlockHbH: Boolean, onUnlockClicked: (Boolean) -> Unit,
    title: String
) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(AppColor.white.copy(alpha = 0.02f))
            .clickable {
                onUnlockClicked(true)
            }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = "file:///android_asset/icons/ic_rain_cloud.png",
            contentDescription = null
        )
        HSpacing(12.dp)
        Text(
            text = title,
            style = AppTextStyle.typography.bodySmall.copy(
                color = AppColor.white,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        )
        Spacer(modifier = Modifier.weight(1f))
        FaIcon(
            faIcon = if (isUnlockHbH) FaIcons.ArrowUp else FaIcons.ArrowDown,
            size = 18.dp,
            tint = AppColor.white.copy(alpha = 0.5f)
        )
        HSpacing(8.dp)
    }
}

/**
 * The label column is the Row's only child, so SpaceEvenly puts equal space on both sides and
 * centres it horizontally.
 */
@Composable
private fun RainFallRate(
    rainfall: String,
    probability: String
) {
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                text = rainfall,
                style = AppTextStyle.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
            )
            VSpacing(4.dp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(
                    model = "file:///android_asset/icons/ic_get_rain_alerts.png",
                    contentDescription = null
                )
                HSpacing(2.dp)
                Text(
                    text = probability,
                    style = AppTextStyle.typography.bodyLarge.copy(
                        color = AppColor.colorC6FF,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }
    }
}

/**
 * Five labels run from 00:00 to 24:00 in 6-hour steps, and index 4 gives "24:00". The extra
 * padding for labels 1 to 3 is widthScreen divided by fixed numbers, truncated, and applied as dp.
 * For example, with widthScreen 360, label 1 gets 10 dp start and 18 dp end, label 2 gets 9 dp and
 * label 3 gets 24 dp.
 */
@Composable
private fun TimeLineHour(widthScreen: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        for (index in 0..4) {
            // Hours below 10 get a leading zero, so 6 becomes "06:00" while 12 stays "12:00".
            val text = (index * 6).let { hour ->
                if (hour < 10) {
                    "0$hour:00"
                } else {
                    "$hour:00"
                }
            }
            var startPadding = 0.dp
            var endPadding = 0.dp
            // Labels 0 and 4 match no branch and keep zero padding on both sides.
            when (index) {
                1 -> {
                    startPadding = (widthScreen / 35).dp
                    endPadding = (widthScreen / 20).dp
                }

                2 -> {
                    startPadding = (widthScreen / 40).dp
                }

                3 -> {
                    startPadding = (widthScreen / 15).dp
                }
            }
            Text(
                text,
                modifier = Modifier.padding(
                    start = startPadding,
                    end = endPadding
                ),
                style = AppTextStyle.typography.bodyLarge.copy(
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }
}
