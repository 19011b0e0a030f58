/*
 * Builds a click modifier that ignores repeat taps for a set time after each accepted one. A
 * remembered flag is cleared on the first tap and onClick runs at once. A coroutine in the
 * composition's scope then sets the flag back after debounceDuration milliseconds, and taps in
 * between do nothing. The animation flag only chooses between the ripple click and
 * noRippleClickable.
 */
package co.garrebex.weather_radar.util

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ClickableSingleModifier(
    private val enabled: Boolean,
    private val animation: Boolean,
    private val onClick: () -> Unit,
    private val debounceDuration: Long
) {

    @Composable
    operator fun invoke(): Modifier {
        var resultModifier: Modifier = Modifier

        // When disabled, the plain Modifier is returned, so the element gets no click handling at
        // all.
        if (enabled) {
            // The flag is remembered, so it survives recomposition at this call site.
            val isClickable = remember { mutableStateOf(true) }
            val scope = rememberCoroutineScope()

            resultModifier = if (animation) {
                resultModifier.clickable {
                    handleAnimatedClick(onClick, scope, isClickable, debounceDuration)
                }
            } else {
                resultModifier.noRippleClickable {
                    handleInstantClick(onClick, scope, isClickable, debounceDuration)
                }
            }
        }

        return resultModifier
    }

    companion object {
        private fun handleAnimatedClick(
            onClick: () -> Unit,
            scope: CoroutineScope,
            isClickable: MutableState<Boolean>,
            debounceDuration: Long
        ) {
            // With 500 ms, taps at 0, 200 and 600 ms run onClick only at 0 and 600, because the
            // flag turns true again at 500 ms. The coroutine is cancelled if the scope leaves the
            // composition.
            if (isClickable.value) {
                isClickable.value = false
                onClick()

                // Re-enable clicks once the debounce period has passed
                scope.launch {
                    delay(debounceDuration)
                    isClickable.value = true
                }
            }
        }

        private fun handleInstantClick(
            onClick: () -> Unit,
            scope: CoroutineScope,
            isClickable: MutableState<Boolean>,
            debounceDuration: Long
        ) {
            if (isClickable.value) {
                isClickable.value = false
                onClick()

                scope.launch {
                    delay(debounceDuration)
                    isClickable.value = true
                }
            }
        }
    }
}
