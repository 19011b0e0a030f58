/*
 * Draws the fifth intro page with fixed English text: a stretched background image (index 3) sits
 * behind a full-size, top-aligned column. The column holds a 28sp bold title, a dimmed description
 * and a padded foreground image (index 7). Unlike the first page, it takes no parameters and shows
 * everything at once, with no animation flags or localization lookup.
 */
package co.garrebex.weather_radar.ui.features.intro.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
fun IntroFiveView() {
    AsyncImage(
        model = "file:///android_asset/images/img_bg_intro_#INDEX.png".replace("#INDEX", "3"),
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
            text = "Severe Weather Tracker",
            style = AppTextStyle.typography.bodySmall.copy(
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            ),
            textAlign = TextAlign.Center
        )
        VSpacing(12.dp)
        // The explicit fontWeight argument overrides any weight carried by the bodyMedium style.
        // The 80dp height keeps the image below at a fixed offset whatever the line count.
        Text(
            text = "Clime will deliver the most accurate\nforecast for your location",
            modifier = Modifier.height(80.dp),
            color = AppColor.white.copy(.7f),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = AppTextStyle.typography.bodyMedium
        )

        AsyncImage(
            model = "file:///android_asset/images/img_intro_#INDEX.png".replace("#INDEX", "7"),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 50.dp)
        )
    }
}
