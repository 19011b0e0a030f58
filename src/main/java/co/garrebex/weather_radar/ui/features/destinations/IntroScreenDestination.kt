/*
 * Maps the route "IntroScreen" to the IntroScreen composable, with no navigation arguments.
 */
package co.garrebex.weather_radar.ui.features.destinations

import androidx.compose.runtime.Composable
import co.garrebex.weather_radar.ui.features.intro.presentation.IntroScreen
import com.ramcosta.composedestinations.scope.DestinationScope

object IntroScreenDestination : DirectionDestination {
    override val baseRoute: String = "IntroScreen"

    /**
     * The route carries no arguments, so it is identical to the base route.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The navigator from the scope lets the screen trigger further navigation.
        IntroScreen(
            navigator = destinationsNavigator
        )
    }
}
