/*
 * Holds the app's single root navigation graph. It is routed as "root", starts at the splash
 * screen, lists seven destinations and has no nested graphs.
 */
package co.garrebex.weather_radar.ui.features

import co.garrebex.weather_radar.ui.features.destinations.ChatAIViewDestination
import co.garrebex.weather_radar.ui.features.destinations.HomeScreenDestination
import co.garrebex.weather_radar.ui.features.destinations.IntroScreenDestination
import co.garrebex.weather_radar.ui.features.destinations.ProxyBlockScreenDestination
import co.garrebex.weather_radar.ui.features.destinations.ShareScreenDestination
import co.garrebex.weather_radar.ui.features.destinations.SplashScreenDestination
import co.garrebex.weather_radar.ui.features.destinations.SubscriptionScreenDestination

public object NavGraphs {
  /**
   * The start route also appears in the destinations list, so destinationsByRoute resolves it like
   * any other screen; a screen left out of this list has no entry in that map.
   */
  public val root: NavGraph = NavGraph(
    route = "root",
    startRoute = SplashScreenDestination,
    destinations = listOf(
      ChatAIViewDestination,
      HomeScreenDestination,
      IntroScreenDestination,
      ProxyBlockScreenDestination,
      ShareScreenDestination,
      SplashScreenDestination,
      SubscriptionScreenDestination,
    )
  )
}
