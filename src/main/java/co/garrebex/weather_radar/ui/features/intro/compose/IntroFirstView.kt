/*
 * Draws the first intro page: a stretched background image plus a centered column holding a title,
 * a description and a foreground image. Each of the three blocks is passed to AnimationItem with
 * its own flag, so the caller decides when each one shows. The background and the column are
 * emitted side by side into whatever layout calls this function. The image comes first, so a
 * stacking parent places it beneath the text.
 */
package co.garrebex.weather_radar.ui.features.intro.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import co.garrebex.weather_radar.data.global.LocalLocalizationManager
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

@Composable
fun IntroFirstView(
    showFirst: Boolean,
    showSecond: Boolean,
    showThird: Boolean,
) {
    // The title below reads the manager from this local value, while the description reads the
    // same composition local again inline.
    val localizeManager = co.garrebex.weather_radar.data.global.LocalLocalizationManager.current
    AsyncImage(
        model = "file:///android_asset/images/img_bg_intro_#INDEX.png".replace("#INDEX", "1"),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )
    Column(
        modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VSpacing(50.dp)
        // showFirst, showSecond and showThird are separate parameters, so any combination of the
        // three blocks can be passed on at once.
        AnimationItem(showFirst) {
            Text(
                text = localizeManager.getLocalized("intro_forecast_title"),
                style = AppTextStyle.typography.bodySmall.copy(
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        VSpacing(12.dp)
        AnimationItem(showSecond) {
            Text(
                text = LocalLocalizationManager.current.getLocalized("intro_forecast_description"),
                style = AppTextStyle.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
                color = AppColor.white.copy(.7f),
                modifier = Modifier.height(80.dp),
                textAlign = TextAlign.Center
            )
        }
        AnimationItem(showThird) {
            AsyncImage(
                model = "file:///android_asset/images/img_intro_#INDEX.png".replace("#INDEX", "1"),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 50.dp)
            )
        }
    }
}
