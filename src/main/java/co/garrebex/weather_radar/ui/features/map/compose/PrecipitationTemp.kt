/*
 * Draws a precipitation temperature legend in two forms that share one eleven-colour gradient: an
 * expanded vertical bar with eleven labels beside it, and a collapsed horizontal strip labelled
 * only at its ends. Neither composable takes parameters or holds state, so the caller chooses
 * which one to show.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

@Composable
fun PrecipitationTempShow() {
    // There is one label per gradient colour, and the list order is the top-to-bottom order in the
    // column.
    val temps = listOf("Over 45", "40", "35", "25", "20", "15", "0", "-15", "-25", "-35", "Below -45")
    // The bar and the label column are both 210 dp tall, so the labels span the whole gradient.
    // The default gradient runs from the top-left corner to the bottom-right, which on a 16 by 210
    // dp bar is nearly straight down.
    Row(modifier = Modifier.padding(vertical = 4.dp)) {
        // Gradient bar with the temperature labels laid out beside it
        Box(
            modifier = Modifier
                .height(210.dp)
                .width(16.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(
                    Brush.linearGradient(
                        colors = listOf(
                            AppColor.color3FF, AppColor.color0FE, AppColor.color32FD, AppColor.colorFFF,
                            AppColor.colorF2FD, AppColor.colorD00, AppColor.color003, AppColor.color603,
                            AppColor.color331, AppColor.colorA9E, AppColor.color2FB,
                        )
                    )
                ),
        ) {}
        HSpacing(8.dp)
        // SpaceBetween pins the first label to the top and the last to the bottom, leaving ten
        // equal gaps between the eleven labels.
        Column(
            modifier = Modifier.height(210.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            temps.forEach { item ->
                Text(
                    text = item,
                    style = AppTextStyle.typography.body2.copy(fontWeight = FontWeight.Light),
                    modifier = Modifier.padding(vertical = 2.dp)
                )
            }
        }
    }
}

@Composable
fun PrecipitationTempHide() {
    // Modifier order matters here. The 1.5 dp padding before the clip insets the strip, while the
    // 6 dp padding after the background keeps the labels off the rounded ends.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 1.5.dp, end = 1.5.dp, bottom = 1.5.dp)
            .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
            .background(
                Brush.linearGradient(
                    colors = listOf(
                        AppColor.color3FF, AppColor.color0FE, AppColor.color32FD, AppColor.colorFFF,
                        AppColor.colorF2FD, AppColor.colorD00, AppColor.color003, AppColor.color603,
                        AppColor.color331, AppColor.colorA9E, AppColor.color2FB,
                    )
                )
            )
            .padding(horizontal = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text("Cold", style = AppTextStyle.typography.body2.copy(fontWeight = FontWeight.Medium))
        Text("Hot", style = AppTextStyle.typography.body2.copy(fontWeight = FontWeight.Medium))
    }
}
