/*
 * Compose modifier helpers. clickableSingle applies ClickableSingleModifier with a 500 ms default
 * debounce, and noRippleClickable makes an element clickable with no visual feedback.
 */
@file:JvmName("ExtensionsKt")

package co.garrebex.weather_radar.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.clickableSingle(
    enabled: Boolean = true,
    debounceDuration: Long = 500L,
    animation: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    ClickableSingleModifier(enabled, animation, onClick, debounceDuration).invoke()
}

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier {
    return composed {
        // Passing indication = null removes the ripple. The interaction source is remembered, so
        // it stays the same across recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        this.clickable(
            interactionSource = interactionSource,
            indication = null
        ) {
            onClick()
        }
    }
}
