/*
 * Draws the sixth intro page, which asks the user to rate the app. A stretched background image
 * (index 4) sits behind a top-aligned column that holds only a bold title and a dimmed two-line
 * message, with no foreground image.
 */
package co.garrebex.weather_radar.ui.features.intro.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

@Composable
fun IntroSixView() {
    AsyncImage(
        model = "file:///android_asset/images/img_bg_intro_#INDEX.png".replace("#INDEX", "4"),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VSpacing(50.dp)
        Text(
            text = "Help Us growth",
            style = AppTextStyle.typography.bodySmall.copy(
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            ),
            textAlign = TextAlign.Center
        )

        VSpacing(12.dp)

        Text(
            text = "We're thrilled you're enjoying the app!\nYour rating is what keeps us going.",
            modifier = Modifier.height(80.dp),
            color = AppColor.white.copy(.7f),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = AppTextStyle.typography.bodyMedium
        )
    }
}
