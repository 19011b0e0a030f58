/*
 * Draws the precipitation legend for the map in two forms: an expanded one with a gradient bar per
 * category, and a collapsed strip of gradient tabs. Both functions build the same three entries in
 * place, each pairing a localization key with a color list, and turn each color list into a
 * gradient brush. The lists are written out separately in each function, so a change to a category
 * or a color in one form does not reach the other. The functions share no state, and neither
 * depends on being called before the other.
 */
package co.garrebex.weather_radar.ui.features.map.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.garrebex.weather_radar.data.global.LocalLocalizationManager
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.features.map.domain.PrecipitationRadarDomain
import co.garrebex.weather_radar.ui.res.AppDimens
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

/**
 * Expanded legend: stacks one block per category, each with a title, a gradient bar and a
 * Light-to-Heavy caption.
 */
@Composable
fun PrecipitationRadarShow() {

    // The localizer comes from a composition local, so it has to be read here inside the
    // composable and not in the loop's helpers.
    val localizer = LocalLocalizationManager.current
    // Not wrapped in remember, so the list is rebuilt on every recomposition. List order sets the
    // top-to-bottom order of the blocks, and color order sets the left-to-right order of each
    // gradient. Rain has six stops; mix and snow have three each.
    val listRadar = listOf(
        PrecipitationRadarDomain(
            title = "ruler_precipitation_rain",
            listColor = listOf(
                AppColor.color860,
                AppColor.color805,
                AppColor.colorF05,
                AppColor.color021,
                AppColor.colorEE7,
                AppColor.color6EB,
            )
        ),
        PrecipitationRadarDomain(
            title = "ruler_precipitation_mix",
            listColor = listOf(
                AppColor.colorFA5,
                AppColor.color24C,
                AppColor.colorC0E,
            )
        ),
        PrecipitationRadarDomain(
            title = "ruler_precipitation_snow",
            listColor = listOf(
                AppColor.color6FF,
                AppColor.colorEEB,
                AppColor.colorC48,
            )
        ),
    )
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,

        horizontalAlignment = Alignment.Start,
    ) {
        // Each block follows the same order: title, spacing, bar, spacing, caption row, with 8dp
        // of vertical padding around it.
        listRadar.forEach {
            Column(
                modifier = Modifier
                    .padding(
                        vertical = 8.dp
                    ),
                verticalArrangement = Arrangement.Top,

                horizontalAlignment = Alignment.Start,
            ) {

                // The title is a localization key, not display text, and it is resolved at draw
                // time.
                Text(
                    text = localizer.getLocalized(it.title),
                    style = AppTextStyle.typography.bodyLarge.copy(
                        fontWeight = FontWeight.Bold
                    )
                )

                VSpacing(AppDimens.tinySpacing)
                // Clip comes before background so that the gradient is cut to the 4dp rounded
                // corners; in the other order the gradient would fill square corners.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(20.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(
                            brush = Brush.horizontalGradient(it.listColor),
                        )
                )
                VSpacing(
                    AppDimens.tinySpacing
                )
                // SpaceBetween pins the two captions to the bar's ends, so the first color in the
                // list lines up with Light and the last with Heavy.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Unlike the titles, these captions are literal strings and are not passed to
                    // the localizer. They are drawn in white at half opacity.
                    Text(
                        modifier = Modifier,
                        text = "Light",
                        style = AppTextStyle.typography.bodyLarge.copy(
                            color = AppColor.white.copy(alpha = 0.5f),
                            fontWeight = FontWeight.SemiBold
                        )

                    )
                    Text(
                        modifier = Modifier,
                        text = "Heavy",
                        style = AppTextStyle.typography.bodyLarge.copy(
                            color = AppColor.white.copy(alpha = 0.5f),
                            fontWeight = FontWeight.SemiBold
                        )

                    )
                }
            }
        }
    }


}

/**
 * Collapsed legend: one tab per category side by side, each filled with that category's gradient.
 */
@Composable
fun PrecipitationRadarHide() {


    val localizer = LocalLocalizationManager.current
    val listRadar = listOf(
        PrecipitationRadarDomain(
            title = "ruler_precipitation_rain",
            listColor = listOf(
                AppColor.color860,
                AppColor.color805,
                AppColor.colorF05,
                AppColor.color021,
                AppColor.colorEE7,
                AppColor.color6EB,
            )
        ),
        PrecipitationRadarDomain(
            title = "ruler_precipitation_mix",
            listColor = listOf(
                AppColor.colorFA5,
                AppColor.color24C,
                AppColor.colorC0E,
            )
        ),
        PrecipitationRadarDomain(
            title = "ruler_precipitation_snow",
            listColor = listOf(
                AppColor.color6FF,
                AppColor.colorEEB,
                AppColor.colorC48,
            )
        ),
    )
    // Tab widths are fixed rather than weighted. For example, three tabs take 3 × (81.4 + 1.5 +
    // 1.5) = 253.2dp whatever the screen width.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        listRadar.forEach {
            // Without start and end offsets, the linear gradient runs diagonally from the top-left
            // to the bottom-right of each tab, not horizontally as in the expanded bar.
            val brush = Brush.linearGradient(
                it.listColor
            )

            // Modifier order matters here. The first padding leaves gaps outside the colored area;
            // width, clip and background then shape the tab, with only its bottom corners rounded.
            // The last padding keeps the end-aligned title off the tab's edges.
            Text(
                modifier = Modifier
                    .padding(start = 1.5.dp, end = 1.5.dp, bottom = 3.dp)
                    .width(81.4.dp)
                    .clip(
                        shape = RoundedCornerShape(
                            bottomStart = 8.dp,
                            bottomEnd = 8.dp
                        )
                    )
                    .background(
                        brush = brush,
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp),

                text = localizer.getLocalized(it.title),
                style = AppTextStyle.typography.bodyLarge.copy(
                    fontWeight = FontWeight.Bold,
                ),
                textAlign = TextAlign.End,

                )
        }


    }
}
