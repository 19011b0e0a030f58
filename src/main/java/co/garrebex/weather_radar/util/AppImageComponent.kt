package co.garrebex.weather_radar.util

import C0.v_2
import S0.k
import S0.l
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The 0.0f passed alongside the shape is fixed here, so callers cannot change it.
 */
@Composable
fun AppImageComponent(
    model: Any,
    modifier: Modifier = Modifier,
    contentScale: l = k.a,
    shape: v_2? = null,
) {
    L4.v_2.b(model, modifier, contentScale, 0.0f, shape)
}
