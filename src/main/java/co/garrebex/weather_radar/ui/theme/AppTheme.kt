package co.garrebex.weather_radar.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Both values are read on each call and follow the current colorTheme.
    MaterialTheme(
        colors = AppThemeManager.colorTheme.colors,
        typography = AppTextStyle.typography.material,
    ) {
        // The screens draw with material3 as well, so it gets the same styles and a matching scheme.
        androidx.compose.material3.MaterialTheme(
            colorScheme = if (AppThemeManager.colorTheme.colors.isLight) lightColorScheme() else darkColorScheme(),
            typography = AppTextStyle.typography.toMaterial3(),
            content = content
        )
    }
}
