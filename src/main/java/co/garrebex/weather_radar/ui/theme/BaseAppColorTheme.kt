package co.garrebex.weather_radar.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/**
 * The colours a theme gives the app; DarkColorTheme and LightColorTheme fill them in.
 */
interface BaseAppColorTheme {
    val primary: Color
    val btnColor: Color
    val textColor: Color
    val card: Color
    val colors: Colors
    val appDialogBGColor: Color
    val bgTabBar: Color
    val colorLight: Color
    val borderGrayColor: Color
    val bgGray: Color
    val solidBtnColor: Color
    val buttonGradientColors: List<Color>
    val buttonDisableGradientColors: List<Color>
}
