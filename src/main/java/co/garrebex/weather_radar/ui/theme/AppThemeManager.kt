package co.garrebex.weather_radar.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Holds the colour theme in use. It is snapshot state, so composables that read colorTheme
 * recompose when it changes. The app is dark unless a caller sets another theme.
 */
object AppThemeManager {
    var colorTheme: BaseAppColorTheme by mutableStateOf(DarkColorTheme)
}
