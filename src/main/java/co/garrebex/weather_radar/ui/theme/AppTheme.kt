package co.garrebex.weather_radar.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Both values are read on each call and follow the current colorTheme.
    MaterialTheme(
        colors = AppThemeManager.colorTheme.colors,
        typography = AppTextStyle.typography,
        content = content
    )
}
