/*
 * Provides two tappable composables that draw content supplied by the caller. One is a fixed-size
 * circular app bar button. The other is a full-width rounded button whose fill comes from the
 * AppThemeManager colour theme. Both call onPressed with no arguments when tapped.
 */
package co.garrebex.weather_radar.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

import co.garrebex.weather_radar.ui.res.AppDimens
import co.garrebex.weather_radar.ui.theme.AppThemeManager
import co.garrebex.weather_radar.util.clickableSingle

/**
 * Fixed app-bar-sized circular target with its content centered. The clickable comes before the
 * padding, so taps on the padded margin still count.
 */
@Composable
fun AppBarButton(onPressed: () -> Unit, content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .height(AppDimens.appBarButtonHeight)
            .width(AppDimens.appBarButtonWidth)
            .clip(CircleShape)
            .clickableSingle {
                // Taps go through clickableSingle instead of plain clickable, so handling of
                // repeated taps follows that helper.
                onPressed()
            }
            .padding(horizontal = AppDimens.smallSpacing), contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    onPressed: () -> Unit,
    content: @Composable () -> Unit
) {
    // The theme colour is read each time this composes, so btnColor reflects whatever
    // AppThemeManager holds at that moment.
    val colorTheme = AppThemeManager.colorTheme
    // The caller's modifier is chained after the full-width, background and clip steps, so its
    // effects apply inside that rounded full-width frame.
    Button(
        onClick = { onPressed() },
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorTheme.btnColor, shape = RoundedCornerShape(AppDimens.regularSpacing)
            )
            .clip(RoundedCornerShape(AppDimens.regularSpacing))
            .then(modifier),
        // The background is drawn by the modifier, so the container itself stays transparent
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
    ) {
        content()
    }
}
