/*
 * Binds the route "SplashScreen" to SplashScreen as a destination without navigation arguments.
 */
package co.garrebex.weather_radar.ui.features.destinations

import androidx.compose.runtime.Composable
import co.garrebex.weather_radar.ui.features.splash.SplashScreen
import com.ramcosta.composedestinations.scope.DestinationScope

object SplashScreenDestination : DirectionDestination {
    override val baseRoute: String = "SplashScreen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Receives the scope's navigator, through which the screen can navigate onward.
        SplashScreen(
            navigator = destinationsNavigator
        )
    }
}
