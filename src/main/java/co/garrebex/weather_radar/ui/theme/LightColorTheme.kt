/*
 * Supplies the light palette through the same interface as DarkColorTheme. Its Material Colors
 * start from the lightColors defaults with isLight true and override only primary, secondary,
 * background and surface.
 */
package co.garrebex.weather_radar.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

object LightColorTheme : BaseAppColorTheme {
    override val primary: Color = AppColor.black
    override val btnColor: Color = Color(0xFFEDEDED)
    override val card: Color = AppColor.grey
    override val textColor: Color = AppColor.white

    /**
     * surface reads textColor, so textColor must stay declared above this line, and any change to
     * it also recolours surfaces.
     */
    override val colors: Colors = lightColors(
        primary = AppColor.black,
        secondary = AppColor.black,
        background = AppColor.background,
        surface = textColor
    )

    override val bgTabBar: Color
        get() = Color.White

    override val borderGrayColor: Color
        get() = Color(0xFFDCDCDC)

    override val appDialogBGColor: Color
        get() = Color.White

    override val colorLight: Color
        get() = Color.White

    override val bgGray: Color
        get() = Color(0xFFF2F2F2)

    override val solidBtnColor: Color
        get() = Color(0xFF171717)

    override val buttonGradientColors: List<Color>
        get() = listOf(Color(0xFFA8FC55), Color(0xFFFAFF00))

    /**
     * Both stops are equal, so the gradient API draws a flat fill.
     */
    override val buttonDisableGradientColors: List<Color>
        get() = listOf(Color(0xFFEDEDED), Color(0xFFEDEDED))
}
