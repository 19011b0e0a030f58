/*
 * Holds three composable lambdas, each emitting a fixed vertical spacer, kept in a singleton
 * object so the forecast lazy list reuses them across recompositions.
 */
package co.garrebex.weather_radar.ui.features.forecast

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import co.garrebex.weather_radar.ui.composables.VSpacing

// Vertical spacer items shared by the forecast screen's lazy list
object `ComposableSingletons$ForecastScreenKt` {
    /**
     * The integer is this lambda's fixed key for the Compose runtime; the others differ only in
     * key and a 16 dp height.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(-314350708, false) {
            VSpacing(10.dp)
        }

    internal val lambda_2: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(-776876146, false) {
            VSpacing(16.dp)
        }

    internal val lambda_3: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(-1008138865, false) {
            VSpacing(16.dp)
        }
}
