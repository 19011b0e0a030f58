/*
 * Draws the fourth intro page without a background image: the column itself paints a vertical
 * gradient across the full screen. It stacks a bold title, a dimmed two-line description and an
 * unpadded foreground image (index 6), all with fixed English text.
 */
package co.garrebex.weather_radar.ui.features.intro.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

@Composable
fun IntroFourView() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        AppColor.color102B,
                        AppColor.colorAA1
                    )
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VSpacing(50.dp)
        Text(
            text = "Weather Forecast",
            style = AppTextStyle.typography.bodySmall.copy(
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            ),
            textAlign = TextAlign.Center
        )

        VSpacing(12.dp)
        Text(
            text = "Clime will deliver the most accurate\nforecast for your location",
            modifier = Modifier.height(80.dp),
            color = AppColor.white.copy(.7f),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = AppTextStyle.typography.bodyMedium
        )
        // With no modifier, the image keeps its own size within the column's width and is centered
        // by the column's horizontal alignment. Here "#INDEX" becomes "6".
        AsyncImage(
            model = "file:///android_asset/images/img_intro_#INDEX.png".replace("#INDEX", "6"),
            contentDescription = null
        )
    }
}
