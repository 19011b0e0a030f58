/*
 * Describes a navigation graph for the navigation host: its route, start route, destinations and
 * nested graphs, with fading transitions as the default style.
 */
package co.garrebex.weather_radar.ui.features

import co.garrebex.weather_radar.ui.features.destinations.TypedDestination
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.animations.defaults.DefaultFadingTransitions
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionNavHostGraphSpec
import com.ramcosta.composedestinations.spec.TypedRoute

data class NavGraph(
  override val route: String,
  override val startRoute: TypedRoute<Unit>,
  override val destinations: List<TypedDestination<*>>,
  override val nestedNavGraphs: List<NavGraph> = emptyList(),
): DirectionNavHostGraphSpec {
  /**
   * Builds the start direction by invoking the start route with Unit on every read, because this
   * property has a getter and no backing field.
   */
  override val defaultStartDirection: Direction get() = startRoute(Unit)

  override val defaultTransitions: NavHostAnimatedDestinationStyle get() = DefaultFadingTransitions

  /**
   * Built once at construction; when two destinations share a route, associateBy keeps the last
   * one.
   */
  val destinationsByRoute: Map<String, TypedDestination<*>> = destinations.associateBy { it.route }
}
