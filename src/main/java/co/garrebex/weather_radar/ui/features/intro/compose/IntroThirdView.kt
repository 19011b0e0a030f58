package co.garrebex.weather_radar.ui.features.intro.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
fun IntroThirdView() {
    // Resolves to ".../img_bg_intro_2.png". FillBounds stretches it to the whole area without
    // keeping its aspect ratio. This image and the Column below are emitted as siblings, so how
    // they stack depends on the layout this function is called in.
    AsyncImage(
        model = "file:///android_asset/images/img_bg_intro_#INDEX.png".replace("#INDEX", "2"), contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 50.dp gap pushes the title down from the top edge, the same offset
        // IntroTwoView uses.
        VSpacing(50.dp)

        Text(
            text = "Precipitation\nMap & Chart",
            style = AppTextStyle.typography.bodySmall.copy(
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            ),
            textAlign = TextAlign.Center
        )

        VSpacing(12.dp)

        // fillMaxWidth lets the centered text span the column. The \n in the string forces the
        // line break, and white at 70% alpha dims it against the bold title.
        Text(
            text = "Clime will deliver the most accurate\nforecast for your location",
            style = AppTextStyle.typography.bodyMedium,
            modifier = Modifier
                .fillMaxWidth(),
            color = AppColor.white.copy(alpha = 0.7f),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )

        // Resolves to ".../img_intro_5.png" and is placed with AsyncImage's default modifier and
        // scaling.
        AsyncImage(model = "file:///android_asset/images/img_intro_#INDEX.png".replace("#INDEX", "5"), contentDescription = null)
    }
}
