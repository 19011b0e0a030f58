/*
 * Builds the app's text styles on one plus_jakarta_sans font list. The typography getter runs on
 * every read, so each call takes the text colour that AppThemeManager.colorTheme holds at that
 * moment and returns a new AppTypography wrapping a Material Typography. The subdued styles are
 * plain fields, built once when the object is first used, and keep the colour read then.
 */
package co.garrebex.weather_radar.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import co.garrebex.weather_radar.R

object AppTextStyle {

    /**
     * Each style below pairs a weight and size with the shared font family and the current text
     * colour, with headings running from 28.sp for h1 down to 14.sp for h6.
     */
    val typography: AppTypography
        get() {
            val textColor = AppThemeManager.colorTheme.textColor

            val h1 = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 28.sp,
                fontFamily = FontFamily(fonts),
                color = textColor
            )
            // h2, h3 and h4 share 20.sp and differ only in weight: Medium, ExtraBold and Thin.
            val h2 = TextStyle(
                fontWeight = FontWeight.Medium,
                fontSize = 20.sp,
                fontFamily = FontFamily(fonts),
                color = textColor
            )
            val h3 = TextStyle(
                fontWeight = FontWeight.ExtraBold,
                fontSize = 20.sp,
                fontFamily = FontFamily(fonts),
                color = textColor
            )
            val h4 = TextStyle(
                fontWeight = FontWeight.Thin,
                fontSize = 20.sp,
                fontFamily = FontFamily(fonts),
                color = textColor
            )
            val h5 = TextStyle(
                fontWeight = FontWeight.ExtraBold,
                fontSize = 18.sp,
                fontFamily = FontFamily(fonts),
                color = textColor
            )
            val h6 = TextStyle(
                fontWeight = FontWeight.ExtraBold,
                fontSize = 14.sp,
                fontFamily = FontFamily(fonts),
                color = textColor
            )

            val subtitle1 = TextStyle(
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
                fontFamily = FontFamily(fonts),
                color = textColor
            )
            val subtitle2 = TextStyle(
                fontWeight = FontWeight.Light,
                fontSize = 12.sp,
                fontFamily = FontFamily(fonts),
                color = textColor
            )
            val body1 = TextStyle(
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp,
                fontFamily = FontFamily(fonts),
                color = textColor
            )
            val body2 = TextStyle(
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp,
                fontFamily = FontFamily(fonts),
                color = textColor
            )
            // bodySmall reads caption, so it takes the theme's text colour too
            val caption = TextStyle(
                fontWeight = FontWeight.Normal,
                fontSize = 12.sp,
                fontFamily = FontFamily(fonts),
                color = textColor
            )

            // Styles not passed here, such as button and overline, keep Material's defaults and
            // pick up defaultFontFamily, since Typography fills in the family on any style that
            // lacks one.
            return AppTypography(Typography(
                defaultFontFamily = FontFamily(fonts),
                h1 = h1,
                h2 = h2,
                h3 = h3,
                h4 = h4,
                h5 = h5,
                h6 = h6,
                subtitle1 = subtitle1,
                subtitle2 = subtitle2,
                body1 = body1,
                body2 = body2,
                caption = caption
            ))
        }

    /**
     * Read once when the object initializes, so this colour does not follow a later theme switch
     * the way typography does.
     */
    val subdued: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.plus_jakarta_sans)),
        color = AppThemeManager.colorTheme.textColor
    )
    /**
     * Inherits subdued's 14.sp Bold and captured colour, and adds 3.sp letter spacing.
     */
    val subduedWithSpacing: TextStyle = subdued.copy(
        letterSpacing = 3.sp,
        fontFamily = FontFamily(Font(R.font.plus_jakarta_sans))
    )

    /**
     * Holds a single Thin entry, so Compose's font matching resolves every heavier weight
     * requested above against it. Initializers run top to bottom and this one comes after subdued,
     * so a field above this line must not read it.
     */
    private val fonts = listOf(
        Font(R.font.plus_jakarta_sans, weight = FontWeight.Thin)
    )
}
