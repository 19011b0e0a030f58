package co.garrebex.weather_radar.util

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The activity's back dispatcher; MainActivity provides it around the app's content.
 */
val LocalBackPressedDispatcher = staticCompositionLocalOf<OnBackPressedDispatcher?> { null }

/**
 * Takes back presses while it is in composition and hands them to onBackPressed. The callback is
 * removed when this leaves composition.
 */
@Composable
fun BackPressHandler(
    backPressedDispatcher: OnBackPressedDispatcher? = LocalBackPressedDispatcher.current,
    onBackPressed: () -> Unit,
) {
    val currentOnBackPressed by rememberUpdatedState(onBackPressed)
    val backCallback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }
    DisposableEffect(backPressedDispatcher) {
        backPressedDispatcher?.addCallback(backCallback)
        onDispose {
            backCallback.remove()
        }
    }
}
