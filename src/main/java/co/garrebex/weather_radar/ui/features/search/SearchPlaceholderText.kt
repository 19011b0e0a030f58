/*
 * Shows the search field's hint text, looked up under the key search_placeholder_text and drawn in
 * half-alpha white.
 */
package co.garrebex.weather_radar.ui.features.search

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

@Composable
fun SearchPlaceholderText(localizeManager: LocalizationManager) {
    // No remember wraps this lookup, so it runs again every time the placeholder recomposes.
    val hintText: String = localizeManager.getLocalized("search_placeholder_text")
    Text(
        text = hintText,
        style = AppTextStyle.typography.l.copy(
            color = AppColor.white.copy(alpha = 0.5f),
            fontWeight = FontWeight.g,
        ),
    )
}
