/*
 * Holds two shared composable lambdas, each built once by wrapping one of the invoke objects in
 * ComposableLambdaImpl. lambda_1 passes the ic_search asset path to D_2.a, and lambda_2 emits a
 * box holding the ic_delete asset.
 */
package co.garrebex.weather_radar.ui.features.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SearchScreenKt` {
    internal val lambda_1: (Composer, Int) -> Unit =
        ComposableLambdaImpl(1225931841, false, ComposableSingletonsSearchScreenKt1) as (Composer, Int) -> Unit

    internal val lambda_2: (Composer, Int) -> Unit =
        ComposableLambdaImpl(-1746194180, false, ComposableSingletonsSearchScreenKt2) as (Composer, Int) -> Unit
}
