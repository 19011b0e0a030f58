package co.garrebex.weather_radar.ui.features.notification.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import co.garrebex.weather_radar.ui.composables.VSpacing

/**
 * A single shared lambda instance, reused by every composition rather than rebuilt each time.
 */
internal object `ComposableSingletons$NotificationViewKt` {
    // List item content that only adds 100 dp of vertical space.
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        VSpacing(100.dp)
    }
}
