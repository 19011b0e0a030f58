package co.garrebex.weather_radar.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * Loads an image (an asset URI, a URL or a file) with no content description. The alpha is fixed
 * at full, so callers cannot change it.
 */
@Composable
fun AppImageComponent(
    uri: Any,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) {
    AsyncImage(uri, null, modifier, contentScale = contentScale, alpha = 1.0f, colorFilter = colorFilter)
}
