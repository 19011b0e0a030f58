/*
 * Draws a precipitation legend in two forms, a collapsed horizontal strip and an expanded vertical
 * scale. Both paint the same two-colour gradient and label its ends with the localized light and
 * heavy strings, so the colour order and the label order must stay in step.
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
import androidx.compose.ui.unit.dp

import co.garrebex.weather_radar.data.global.LocalLocalizationManager
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

@Composable
fun PrecipitationBasicHide() {
    val localizationManager = LocalLocalizationManager.current
    // The default linear gradient runs from the top-left corner to the bottom-right one. On this
    // wide, short strip that is mostly left to right, so colorCFF sits under the light label and
    // color0FF under the heavy one.
    val gradientColors = listOf(AppColor.colorCFF, AppColor.color0FF)
    // Modifier order matters here. The first padding sits outside the clip and background, leaving
    // a 1.5 dp margin on the sides and bottom and none on top. The last 6 dp padding lies inside
    // the gradient and keeps the labels off its rounded edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 1.5.dp,
                end = 1.5.dp,
                bottom = 1.5.dp,
                top = 0.dp,
            )
            .clip(
                RoundedCornerShape(
                    bottomStart = 8.dp, bottomEnd = 8.dp
                )
            )
            .background(
                Brush.linearGradient(
                    colors = gradientColors,
                ),
            )
            .padding(horizontal = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // SpaceBetween pushes this first label to the start and the next one to the end, matching
        // the gradient's colour order.
        Text(
            text = localizationManager.getLocalized("ruler_precipitation_light"),
            style = AppTextStyle.typography.bodyLarge.copy(
                fontWeight = FontWeight.W900
            )
        )
        Text(
            text = localizationManager.getLocalized("ruler_precipitation_heavy"),
            style = AppTextStyle.typography.bodyLarge.copy(
                fontWeight = FontWeight.W900
            )
        )
    }

}

@Composable
fun PrecipitationBasicShow() {
    val localizationManager = LocalLocalizationManager.current
    // On this tall bar the default diagonal gradient runs mostly top to bottom, with colorCFF at
    // the top and color0FF at the bottom.
    val gradientColors = listOf(AppColor.colorCFF, AppColor.color0FF)
    Row(
        modifier = Modifier.padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fixed colour bar, 16 dp wide and 210 dp tall; its height must equal the label column's
        // so the labels line up with the bar's ends.
        Box(
            modifier = Modifier
                .height(210.dp)
                .width(16.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(
                    Brush.linearGradient(
                        colors = gradientColors,
                    ),
                ),
        ) {}

        HSpacing(8.dp)
        // Same 210 dp height as the bar, so SpaceBetween places the light label at the bar's top
        // and the heavy label at its bottom.
        Column(
            modifier = Modifier.height(210.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                text = localizationManager.getLocalized("ruler_precipitation_light"),
                style = AppTextStyle.typography.bodyLarge.copy(
                    fontWeight = FontWeight.W700
                )
            )
            Text(
                text = localizationManager.getLocalized("ruler_precipitation_heavy"),
                style = AppTextStyle.typography.bodyLarge.copy(
                    fontWeight = FontWeight.W700
                )
            )
        }
    }
}
