package co.garrebex.weather_radar.ui.res

import androidx.compose.ui.unit.dp

/**
 * Spacings and sizes shared by the screens.
 */
object AppDimens {
    val tinySpacing = 4.dp
    val smallSpacing = 8.dp
    val regularSpacing = 16.dp
    val appBarButtonHeight = 40.dp
    val appBarButtonWidth = 40.dp
}
