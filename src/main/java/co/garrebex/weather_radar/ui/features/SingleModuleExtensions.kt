package co.garrebex.weather_radar.ui.features

import androidx.compose.runtime.Composable
import co.garrebex.weather_radar.ui.features.destinations.TypedDestination
import composeruntime.ObservableValue
import composeruntime.collectAsObservable
import flow.DataStream
import flow.ReadOnlyStream
import flow.StreamCollector
import flowbuilder.BlockStream
import navflow.DestinationStreamBlock
import navigation.BackStackEntry
import navigation.NavigationController
import navutils.findDestination
import navutils.resolveStartDestination
import navutils.toDestination
import spec.RouteDefinition

@Deprecated(
  "Doesn't round trip between modules, pass in an explicit navGraph instead",
  ReplaceWith("navDestination(NavGraphs.root)")
)
public val BackStackEntry.navDestination: TypedDestination<*>
  get() = appDestination()

/**
 * Throws ClassCastException when the resolved destination isn't a TypedDestination.
 */
public fun BackStackEntry.appDestination(): TypedDestination<*> =
  toDestination() as TypedDestination<*>

@Deprecated(
  "Doesn't round trip between modules, pass in explicit navGraph instead",
  ReplaceWith("navDestination(NavGraphs.root)")
)
public fun BackStackEntry.navDestination(navGraph: NavGraph = NavGraphs.root): TypedDestination<*> =
  appDestination(navGraph)

@Deprecated(
  "Use appDestination() instead",
  ReplaceWith("appDestination()")
)
/**
 * A null route gives null, which fails the non-null cast and throws instead of returning null.
 */
public fun BackStackEntry.appDestination(navGraph: NavGraph = NavGraphs.root):
  TypedDestination<*> =
  destination.impl.route?.let { navGraph.findDestination(it) } as TypedDestination<*>

@Deprecated(
  "Doesn't round trip between modules, pass in an explicit navGraph instead",
)
public val RouteDefinition.startDestination: TypedDestination<*>
  get() = startAppDestination

/**
 * Throws ClassCastException if the resolved start destination isn't a TypedDestination.
 */
public val RouteDefinition.startAppDestination:
  TypedDestination<*>
  get() = resolveStartDestination() as TypedDestination<*>

@Composable
public fun NavigationController.appCurrentDestinationAsState(): ObservableValue<TypedDestination<*>?> =
  appCurrentDestinationFlow.collectAsObservable(null)

public val NavigationController.appCurrentDestinationFlow:
  DataStream<TypedDestination<*>>
  get() {
    val backStackEntries = ReadOnlyStream(impl.currentBackStackEntryFlow)
    val destinations: DataStream<Any> = BlockStream(DestinationStreamBlock(backStackEntries, null))
    // Casts every emitted destination to the app's own destination type
    return object : DataStream<TypedDestination<*>> {
      override suspend fun collect(collector: StreamCollector<TypedDestination<*>>) {
        // Each collect wraps the caller's collector, so every emission is cast on its way down.
        destinations.collect(MappingCollector(collector))
      }
    }
  }
