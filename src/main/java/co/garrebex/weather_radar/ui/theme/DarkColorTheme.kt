/*
 * Supplies the dark palette: a near-black button colour, white text and translucent white
 * overlays. Its Material Colors reuse btnColor for primary, secondary and surface and set isLight
 * to false, which AppTheme reads to pick the material3 dark scheme.
 */
package co.garrebex.weather_radar.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

object DarkColorTheme : BaseAppColorTheme {
    override val primary: Color = AppColor.background
    override val btnColor: Color = Color(0xFF222222)
    override val textColor: Color = AppColor.white
    override val card: Color = AppColor.grey
    /**
     * primary and btnColor sit above this line because initializers run in order, and if they were
     * moved below they would not be set yet.
     */
    override val colors: Colors = Colors(
        primary = btnColor,
        primaryVariant = Color(0xFF3700B3),
        secondary = btnColor,
        secondaryVariant = btnColor,
        background = primary,
        surface = btnColor,
        error = Color(0xFFCF6679),
        onPrimary = Color.Black,
        onSecondary = Color.Black,
        onBackground = Color.White,
        onSurface = Color.White,
        onError = Color.Black,
        isLight = false
    )

    override val appDialogBGColor: Color
        get() = Color.White.copy(0.1f)

    override val bgTabBar: Color
        get() = Color(0xFF292929)

    override val colorLight: Color
        get() = Color.White

    override val borderGrayColor: Color
        get() = Color(0xFF454545)

    /**
     * Alpha 0.13 makes this slightly stronger than the 0.1 dialog overlay.
     */
    override val bgGray: Color
        get() = Color.White.copy(0.13f)

    override val solidBtnColor: Color
        get() = Color(0xFFC5B9F3)

    override val buttonGradientColors: List<Color>
        get() = listOf(Color(0xFFA8FC55), Color(0xFFFAFF00))

    override val buttonDisableGradientColors: List<Color>
        get() = listOf(Color(0xFF292929), Color(0xFF292929))
}
