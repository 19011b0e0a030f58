/*
 * Turns navigation library objects (back stack entries, routes and the controller's current
 * destination) into the app's TypedDestination type by casting the library's results. The
 * deprecated variants forward to the appDestination and startAppDestination forms. The flow and
 * state helpers wrap currentDestinationFlow in MappingCollector so that composables can observe
 * the current screen.
 */
package co.garrebex.weather_radar.ui.features

import androidx.compose.runtime.Composable
import co.garrebex.weather_radar.ui.features.destinations.TypedDestination
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.TypedRoute
import com.ramcosta.composedestinations.utils.currentDestinationFlow
import com.ramcosta.composedestinations.utils.destination as toDestination
import com.ramcosta.composedestinations.utils.findDestination
import com.ramcosta.composedestinations.utils.startDestination as resolveStartDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Deprecated(
  "Doesn't round trip between modules, pass in an explicit navGraph instead",
  ReplaceWith("navDestination(NavGraphs.root)")
)
public val NavBackStackEntry.navDestination: TypedDestination<*>
  get() = appDestination()

/**
 * Uses the library's destination lookup and casts the result, so a destination of another type
 * throws ClassCastException.
 */
public fun NavBackStackEntry.appDestination(): TypedDestination<*> =
  toDestination() as TypedDestination<*>

@Deprecated(
  "Doesn't round trip between modules, pass in explicit navGraph instead",
  ReplaceWith("navDestination(NavGraphs.root)")
)
public fun NavBackStackEntry.navDestination(navGraph: NavGraph = NavGraphs.root): TypedDestination<*> =
  appDestination(navGraph)

@Deprecated(
  "Use appDestination() instead",
  ReplaceWith("appDestination()")
)
/**
 * When the entry's route is null, let yields null, and casting null to the non-null
 * TypedDestination throws.
 */
public fun NavBackStackEntry.appDestination(navGraph: NavGraph = NavGraphs.root):
  TypedDestination<*> =
  destination.route?.let { navGraph.findDestination(it) } as TypedDestination<*>

@Deprecated(
  "Doesn't round trip between modules, pass in an explicit navGraph instead",
)
public val TypedRoute<*>.startDestination: TypedDestination<*>
  get() = startAppDestination

public val TypedRoute<*>.startAppDestination:
  TypedDestination<*>
  get() = resolveStartDestination as TypedDestination<*>

/**
 * Yields null until the flow emits its first destination.
 */
@Composable
public fun NavController.appCurrentDestinationAsState(): State<TypedDestination<*>?> =
  appCurrentDestinationFlow.collectAsState(null)

public val NavController.appCurrentDestinationFlow:
  Flow<TypedDestination<*>>
  get() {
    // Typed as Flow<Any> so that MappingCollector, a FlowCollector<Any>, can collect it.
    val destinations: Flow<Any> = currentDestinationFlow
    // Casts every emitted destination to the app's own destination type
    return object : Flow<TypedDestination<*>> {
      /**
       * Each collect call starts a new collection of the underlying flow; the wrapper adds no
       * buffering or state of its own.
       */
      override suspend fun collect(collector: FlowCollector<TypedDestination<*>>) {
        destinations.collect(MappingCollector(collector))
      }
    }
  }
