package co.garrebex.weather_radar.navigation

import androidx.compose.runtime.Composable
import co.garrebex.weather_radar.ui.features.NavGraphs
import com.ramcosta.composedestinations.DestinationsNavHost

/**
 * The app's navigation host. It starts at the splash screen, the start route of NavGraphs.root.
 */
@Composable
fun AppRouter() {
    DestinationsNavHost(navGraph = NavGraphs.root)
}
