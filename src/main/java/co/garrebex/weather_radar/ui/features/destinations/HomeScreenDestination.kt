/*
 * Registers HomeScreen under the route "HomeScreen" as a destination without navigation arguments.
 */
package co.garrebex.weather_radar.ui.features.destinations

import androidx.compose.runtime.Composable
import co.garrebex.weather_radar.ui.features.home.HomeScreen
import com.ramcosta.composedestinations.scope.DestinationScope

object HomeScreenDestination : DirectionDestination {
    override val baseRoute: String = "HomeScreen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Hands over the destination scope's navigator, which is the only input this screen gets
        // here.
        HomeScreen(
            navigator = destinationsNavigator
        )
    }
}
