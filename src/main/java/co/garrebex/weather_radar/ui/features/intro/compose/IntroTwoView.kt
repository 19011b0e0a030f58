/*
 * Draws an intro page whose illustration is chosen by the caller. A full-size column is painted
 * with a two-color theme gradient and holds a bold title, a dimmed subtitle and the given image.
 * Unlike IntroThirdView, the background is a gradient rather than an asset image. The picture also
 * comes from the image parameter rather than a fixed path.
 */
package co.garrebex.weather_radar.ui.features.intro.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import coil.compose.AsyncImage

@Composable
fun IntroTwoView(image: String) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.linearGradient(
                    listOf(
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
            text = "Share your location",
            style = AppTextStyle.typography.bodySmall.copy(
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            ),
            textAlign = TextAlign.Center
        )

        VSpacing(12.dp)

        Text(
            text = "Clime will deliver the most accurate\nforecast for your location",
            style = AppTextStyle.typography.bodyMedium,
            modifier = Modifier
                .height(80.dp),
            color = AppColor.white.copy(alpha = 0.7f),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )

        // The path is passed to AsyncImage unchanged. Fit keeps the aspect ratio inside the width
        // left after 50.dp of padding on each side.
        AsyncImage(
            model = image, contentDescription = null,
            modifier = Modifier.padding(horizontal = 50.dp),
            contentScale = ContentScale.Fit
        )
    }
}
