/*
 * Registers ProxyBlockScreen under the route "ProxyBlockScreen" as a destination without
 * arguments.
 */
package co.garrebex.weather_radar.ui.features.destinations

import androidx.compose.runtime.Composable
import co.garrebex.weather_radar.ui.features.proxy.ProxyBlockScreen
import com.ramcosta.composedestinations.scope.DestinationScope

object ProxyBlockScreenDestination : DirectionDestination {
    override val baseRoute: String = "ProxyBlockScreen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Called with no parameters, so this screen is given no navigator from the scope.
        ProxyBlockScreen()
    }
}
