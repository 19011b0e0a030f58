/*
 * Wraps caller content in an AnimatedVisibility that shows it with a horizontal expand when
 * visible is true and uses the default exit animation when it becomes false.
 */
package co.garrebex.weather_radar.ui.features.intro.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun AnimationItem(
    visible: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {

    AnimatedVisibility(
        visible,
        enter = expandHorizontally(
            // Enter from 300px wider than the content's full width
            initialWidth = remember { { fullWidth: Int -> fullWidth + 300 } }
        )
    ) {
        content()
    }
}
