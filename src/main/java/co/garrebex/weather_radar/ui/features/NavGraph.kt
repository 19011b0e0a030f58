package co.garrebex.weather_radar.ui.features

import co.garrebex.weather_radar.ui.features.destinations.TypedDestination
import spec.NavigationGraphSpec
import spec.RouteDefinition

data class NavGraph(
  override val route: String,
  override val startRoute: RouteDefinition,
  val destinations: List<TypedDestination<*>>,
  override val nestedNavGraphs: List<NavGraph> = emptyList(),
): NavigationGraphSpec, RouteDefinition {
  /**
   * associateBy keeps the last destination for a repeated route, so duplicate routes shadow
   * earlier entries.
   */
  override val destinationsByRoute: Map<String, TypedDestination<*>> = destinations.associateBy { it.route }
}
