/*
 * Draws a card of daily forecasts that expand one at a time into hourly detail, with upsell
 * prompts for users without full access. NextDayForecast is the public entry point: it writes a
 * heading and passes everything to ListNextDay, which draws one header per day. The detail panel
 * appears only under the day whose position equals the caller-owned indexShowDetail. Header taps
 * write that MutableState, so expansion state lives with the caller and recomposition redraws the
 * card. When isPremiumFeature is false, the list is capped, premium indicator chips are locked,
 * and FullAccessOverlay covers the bottom of the card; every upsell tap goes through goPremium.
 */
package co.garrebex.weather_radar.ui.features.forecast.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.data.analytics.AnalyticHelper
import co.garrebex.weather_radar.model.entity.Daily
import co.garrebex.weather_radar.model.entity.Hourly
import co.garrebex.weather_radar.model.entity.Indicator
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.features.forecast.presentation.SellectIntervalBase
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import coil.compose.AsyncImage
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIconType
import com.guru.fontawesomecomposelib.FaIcons

/**
 * Builds the rounded card of day rows. Because one nullable index decides expansion, at most one
 * day shows its detail panel at a time, and null means all days are collapsed.
 */
@Composable
private fun ListNextDay(
    listNextDay : List<Daily>,
    indexShowDetail: MutableState<Int?>,
    changeInterval: () -> Unit,
    isOneHour: Boolean,
    isPremiumFeature: Boolean,
    goPremium: () -> Unit
){
    // Without full access only the first seven days are listed
    val listDay = if (!isPremiumFeature && listNextDay.size > 7) listNextDay.subList(0, 7) else listNextDay
    // The Box stacks the overlay on top of the card, and BottomCenter alignment pins the overlay
    // to the card's lower edge.
    Box(contentAlignment = Alignment.BottomCenter) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AppColor.Color732)
        ) {
            // index is a position in listDay, not a day identity, so a stored indexShowDetail
            // refers to whatever day sits at that position after the list changes.
            listDay.forEachIndexed { index, daily ->
                HeaderNextDay(daily, indexShowDetail.value == index) {
                    // Tapping the day that is already expanded collapses it. Tapping any other day
                    // switches the expansion to that day, which also closes the previous one.
                    if (indexShowDetail.value == index) {
                        indexShowDetail.value = null
                    } else {
                        // The analytics event is logged only when a day is expanded, never when
                        // one is collapsed.
                        AnalyticHelper.selectForecastDay()
                        indexShowDetail.value = index
                    }
                }
                // The detail panel is emitted right under its own header inside the same Column,
                // so expanding a day pushes the following rows down.
                if (indexShowDetail.value == index) {
                    // One-hour steps are shown when isOneHour is true, three-hour steps otherwise.
                    // The same isOneHour value also tells the interval selector which option is
                    // active, and isPremiumFeature arrives there as its isPremium parameter.
                    DetailNextDayItem(
                        daily.listIndicator,
                        if (isOneHour) daily.listOneHour else daily.listThreeHour,
                        changeInterval,
                        isOneHour,
                        isPremiumFeature,
                        goPremium
                    )
                }
                // A divider is drawn between rows only, not after the last one. With seven days,
                // dividers follow indices 0 through 5.
                if (index != listDay.size - 1) {
                    // Without full access, dividers after index 3 and later are transparent. For
                    // seven days, the dividers under indices 0, 1 and 2 are visible and those
                    // under 3, 4 and 5 are hidden.
                    Divider(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        color = if (!isPremiumFeature && index > 2) AppColor.transparent else AppColor.white.copy(alpha = 0.1f)
                    )
                }
            }
        }
        // The overlay is declared after the Column, so it draws above the rows and takes their
        // touches in the area it covers.
        if (!isPremiumFeature) {
            FullAccessOverlay(goPremium)
        }
    }

}

/**
 * Shows one day as its icon, short date, weather description, expand chevron, and max/min
 * temperatures. onClick is the only behaviour, and the caller decides what a tap means.
 */
@Composable
private fun HeaderNextDay(
    daily : Daily,
    isExpanded: Boolean,
    onClick: () -> Unit
){
    // clickable comes before padding in the modifier chain, so the whole padded row, not just its
    // content, responds to taps.
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            }
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = daily.icon,
            contentDescription = null,
        )
        HSpacing(8.dp)
        // weight(1f) gives the date and description column all the width left over after the icon
        // and temperature column, so long descriptions squeeze this column rather than the
        // temperatures.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = daily.shortDateDisplay,
                style = AppTextStyle.typography.bodySmall.copy(fontWeight = FontWeight.SemiBold)
            )
            VSpacing(4.dp)
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = daily.weatherCode.description,
                    style = AppTextStyle.typography.titleMedium.copy(
                        color = AppColor.white.copy(alpha = 0.5f),
                        fontWeight = FontWeight.Normal
                    )
                )
                HSpacing(4.dp)
                // Chevron up when expanded, chevron down otherwise
                FaIcon(
                    FaIconType.SolidIcon(if (isExpanded) 0xF077 else 0xF078),
                    size = 16.dp,
                    tint = AppColor.white.copy(alpha = 0.5f)
                )
            }
        }
        // Max temperature sits above min temperature. Both are shown as the strings Daily already
        // holds, with no formatting here.
        Column {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                FaIcon(FaIconType.SolidIcon(0xF062), size = 16.dp, tint = AppColor.white)
                HSpacing(2.dp)
                Text(
                    text = daily.temMax,
                    style = AppTextStyle.typography.titleSmall.copy(
                        color = AppColor.white,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
            VSpacing(4.dp)
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                FaIcon(FaIconType.SolidIcon(0xF063), size = 16.dp, tint = AppColor.white.copy(alpha = 0.7f))
                HSpacing(2.dp)
                Text(
                    text = daily.tempMin,
                    style = AppTextStyle.typography.titleSmall.copy(
                        color = AppColor.white.copy(alpha = 0.7f),
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }
    }
}

/**
 * Shows the expanded day as a horizontally scrolling row of indicator chips, then an hourly strip
 * with the interval selector laid over its right edge. changeInterval and isOneHour go straight to
 * SellectIntervalBase, and goPremium is reachable only from locked chips.
 */
@Composable
private fun DetailNextDayItem(
    listIndicator : List<Indicator>,
    listHour : List<Hourly>,
    changeInterval: () -> Unit,
    isOneHour: Boolean,
    isPremium: Boolean,
    goPremium: () -> Unit,
) {
    Column (
        modifier = Modifier
            .background(AppColor.ColorF3B)
            .padding(horizontal = 12.dp, vertical = 12.dp)
    ) {
        // items receives the full indicator count, and each slot reads its indicator by index from
        // listIndicator.
        LazyRow {
            items(listIndicator.size) { index ->
                val indicator = listIndicator[index]
                // Premium indicators stay locked for users without full access
                val isLocked = !isPremium && indicator.isPremium
                // An indicator with an empty value draws nothing in its slot, so it takes no space
                // in the row.
                if (indicator.value != ""){
                    // Each chip's height is fixed at 58.dp and its width comes from the aspect
                    // ratio. clickable(enabled = isLocked) makes only locked chips react, calling
                    // goPremium; unlocked chips ignore taps.
                    Row (
                        modifier = Modifier
                            .height(58.dp)
                            .padding(end = 8.dp)
                            .aspectRatio(2.413793f)
                            .clip(RoundedCornerShape(12.dp))
                            .background(if (isLocked) AppColor.Color4DE else AppColor.Color91E)
                            .clickable(enabled = isLocked) {
                                goPremium()
                            }
                            .padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    )
                    {
                        // The indicator icon is tinted white on locked chips and with the accent
                        // colour on unlocked ones, matching the two background colours chosen
                        // above.
                        AsyncImage(
                            model = indicator.type.icon,
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(
                                if (isLocked){
                                    AppColor.white
                                }else{
                                    AppColor.ColorC6FF
                                }
                            )
                        )
                        HSpacing(8.dp)
                        // Unlocked chips show the indicator's value over its nameLang label.
                        if (!isLocked){
                            Column {
                                Text(
                                    text = indicator.value,
                                    style = AppTextStyle.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
                                )
                                VSpacing(4.dp)
                                Text(
                                    text = indicator.type.nameLang,
                                    style = AppTextStyle.typography.bodyLarge.copy(
                                        color = AppColor.white.copy(alpha = 0.5f),
                                        fontWeight = FontWeight.SemiBold
                                    )
                                )
                            }
                        }else{
                            // Locked chips hide the value and show type.name with an unlock prompt
                            // in its place.
                            Column {
                                Text(
                                    text = indicator.type.name,
                                    style = AppTextStyle.typography.bodyMedium.copy(
                                        color = AppColor.white,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                )
                                VSpacing(4.dp)
                                Row(
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = stringResource(R.string.forecast_premium_unlock),
                                        style = AppTextStyle.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
                                    )
                                    HSpacing(4.dp)
                                    FaIcon(FaIconType.SolidIcon(0xF054), size = 16.dp, tint = AppColor.white)
                                }
                            }
                        }
                    }
                }
            }
        }
        VSpacing(12.dp)

        // CenterEnd aligns the interval selector, declared after the LazyRow, to the right edge on
        // top of the hourly strip.
        Box(contentAlignment = Alignment.CenterEnd) {
            // The 100.dp end padding stops the hourly items before the area where the selector
            // sits, so the last hour can scroll clear of it.
            LazyRow(
                modifier = Modifier
                    .padding(end = 100.dp)
                    .fillMaxWidth()
            ) {
                items(listHour.size){ index ->
                    val hourly = listHour[index]
                    // Each hour column has a fixed 72.dp width, so columns line up no matter how
                    // long the time or temperature text is.
                    Column (
                        modifier = Modifier
                            .width(72.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Text(
                            text = hourly.time,
                            style = AppTextStyle.typography.bodyLarge.copy(
                                color = AppColor.white.copy(alpha = 0.7f),
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                        VSpacing(4.dp)
                        AsyncImage(
                            model = hourly.icon,
                            contentDescription = null,
                            modifier = Modifier.size(28.dp)
                        )
                        VSpacing(4.dp)
                        Text(
                            text = hourly.temp,
                            style = AppTextStyle.typography.bodyMedium
                        )
                        VSpacing(4.dp)
                        Row {
                            // The same bundled asset icon is drawn in every hour, next to that
                            // hour's rainProbability string.
                            AsyncImage(
                                model = "file:///android_asset/icons/ic_get_rain_alerts.png",
                                contentDescription = null
                            )
                            HSpacing(2.dp)
                            Text(
                                text = hourly.rainProbability,
                                style = AppTextStyle.typography.bodyLarge.copy(
                                    color = AppColor.ColorC6FF,
                                    fontWeight = FontWeight.SemiBold
                                )
                            )
                        }

                    }
                }
            }

            // The selector shows which interval is active from isOneHour, and taps on it go
            // through changeInterval to the caller, which supplies new data on recomposition.
            SellectIntervalBase(changeInterval, isOneHour)
        }
    }
}

/**
 * Draws a fixed 290.dp high panel: a blurred background image stretched to the full width, with a
 * centred call to action on top.
 */
@Composable
private fun FullAccessOverlay(
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(290.dp)
    ) {
        AsyncImage(
            model = "file:///android_asset/images/img_bg_blur_cloudy.png",
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth)
        // The whole centred Column is the tap target, so a tap anywhere on the panel calls
        // onClick, not only a tap on the button-styled text.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    onClick()
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AsyncImage(
                model = "file:///android_asset/images/img_forecast_fullaccess.png",
                contentDescription = null,
            )
            VSpacing(16.dp)
            Text(
                text = stringResource(R.string.want_to_know),
                textAlign = TextAlign.Center,
                style = AppTextStyle.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold)
            )
            VSpacing(12.dp)
            Text(
                text = stringResource(R.string.unlock_now),
                textAlign = TextAlign.Center,
                style = AppTextStyle.typography.titleSmall.copy(
                    color = AppColor.white.copy(alpha = 0.7f),
                    fontWeight = FontWeight.Normal
                )
            )
            VSpacing(16.dp)
            // Styled as a pill button but not clickable itself. Taps on it reach the clickable
            // Column around it.
            Text(
                text = stringResource(R.string.get_full_access),
                style = AppTextStyle.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(AppColor.color4EB)
                    .padding(horizontal = 12.dp, vertical = 8.dp)
            )
        }
    }
}

/**
 * Public entry point. It emits a heading and the day list as two separate children, so the
 * caller's parent layout, for example a Column, decides how they stack.
 */
@Composable
fun NextDayForecast(
    listNextDay : List<Daily>,
    indexShowDetail: MutableState<Int?>,
    changeInterval: () -> Unit,
    isOneHour: Boolean,
    goPremium: () -> Unit,
    isPremiumFeature: Boolean
){
    // With an empty list nothing is emitted at all: no heading, no card, and no overlay, even
    // without full access.
    if (listNextDay.isNotEmpty()) {
        // The count in the heading uses the full listNextDay size before ListNextDay caps it. For
        // example, ten days without full access show "Next 10 days" while seven rows are drawn.
        Text(
            text = "Next ${listNextDay.size} days",
            style = AppTextStyle.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        )
        VSpacing(8.dp)
        // changeInterval is wrapped in a new lambda that just forwards the call, and every other
        // argument is passed through unchanged.
        ListNextDay(listNextDay, indexShowDetail, changeInterval = { changeInterval() },isOneHour,isPremiumFeature,goPremium)
    }
}
