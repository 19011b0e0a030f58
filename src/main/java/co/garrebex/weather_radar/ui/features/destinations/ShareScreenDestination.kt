/*
 * Exposes ShareScreen as an argument-free destination whose route is the fixed string
 * "ShareScreen".
 */
package co.garrebex.weather_radar.ui.features.destinations

import androidx.compose.runtime.Composable
import co.garrebex.weather_radar.ui.features.share.ShareScreen
import com.ramcosta.composedestinations.scope.DestinationScope

object ShareScreenDestination : DirectionDestination {
    override val baseRoute: String = "ShareScreen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Passes the destination scope's navigator so that navigation can continue from this
        // screen.
        ShareScreen(
            navigator = destinationsNavigator
        )
    }
}
