package co.garrebex.weather_radar.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/**
 * The app's text styles under their Material 2 names (h1, body1, caption...) and their Material 3
 * names (displayLarge, bodySmall...), as the screens use both. The Material 3 names map onto the
 * Material 2 styles the way the Material migration guide pairs them.
 */
class AppTypography(val material: Typography) {
    val h1: TextStyle get() = material.h1
    val h2: TextStyle get() = material.h2
    val h3: TextStyle get() = material.h3
    val h4: TextStyle get() = material.h4
    val h5: TextStyle get() = material.h5
    val h6: TextStyle get() = material.h6
    val subtitle1: TextStyle get() = material.subtitle1.themed()
    val subtitle2: TextStyle get() = material.subtitle2.themed()
    val body1: TextStyle get() = material.body1
    val body2: TextStyle get() = material.body2
    val button: TextStyle get() = material.button.themed()
    val caption: TextStyle get() = material.caption.themed()
    val overline: TextStyle get() = material.overline.themed()

    val displayLarge: TextStyle get() = material.h1
    val displayMedium: TextStyle get() = material.h2
    val displaySmall: TextStyle get() = material.h3
    val headlineLarge: TextStyle get() = material.h1
    val headlineMedium: TextStyle get() = material.h4
    val headlineSmall: TextStyle get() = material.h5
    val titleLarge: TextStyle get() = material.h6
    val titleMedium: TextStyle get() = subtitle1
    val titleSmall: TextStyle get() = subtitle2
    val bodyLarge: TextStyle get() = material.body1
    val bodyMedium: TextStyle get() = material.body2
    val bodySmall: TextStyle get() = caption
    val labelLarge: TextStyle get() = button
    val labelMedium: TextStyle get() = caption
    val labelSmall: TextStyle get() = overline

    /**
     * AppTextStyle gives the theme's text colour and font only to h1-h6 and body1/2; the other styles
     * take them from body1, so their text stays readable on the app's dark backgrounds.
     */
    private fun TextStyle.themed(): TextStyle =
        copy(color = material.body1.color, fontFamily = fontFamily ?: material.body1.fontFamily)

    /**
     * The same styles as a Material 3 Typography, for material3 components.
     */
    fun toMaterial3(): androidx.compose.material3.Typography = androidx.compose.material3.Typography(
        displayLarge = displayLarge,
        displayMedium = displayMedium,
        displaySmall = displaySmall,
        headlineLarge = headlineLarge,
        headlineMedium = headlineMedium,
        headlineSmall = headlineSmall,
        titleLarge = titleLarge,
        titleMedium = titleMedium,
        titleSmall = titleSmall,
        bodyLarge = bodyLarge,
        bodyMedium = bodyMedium,
        bodySmall = bodySmall,
        labelLarge = labelLarge,
        labelMedium = labelMedium,
        labelSmall = labelSmall,
    )
}
