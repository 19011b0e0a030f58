package co.garrebex.weather_radar.ui.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import co.garrebex.weather_radar.ui.res.AppDimens

/**
 * Vertical gap of the given height, for Columns.
 */
@Composable
fun VSpacing(spacing: Dp = AppDimens.regularSpacing) {
    Spacer(modifier = Modifier.height(spacing))
}

/**
 * Horizontal gap of the given width, for Rows.
 */
@Composable
fun HSpacing(spacing: Dp = AppDimens.smallSpacing) {
    Spacer(modifier = Modifier.width(spacing))
}
