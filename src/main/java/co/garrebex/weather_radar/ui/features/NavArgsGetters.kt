/*
 * Reads typed navigation arguments from a back stack entry or a saved state handle by dispatching
 * on the requested class. Only SubscriptionScreenDestination.NavArgs is recognised, and the
 * reified extensions supply the class.
 */
package co.garrebex.weather_radar.ui.features

import androidx.lifecycle.SavedStateHandle
import co.garrebex.weather_radar.ui.features.destinations.SubscriptionScreenDestination
import androidx.navigation.NavBackStackEntry

/**
 * The when compares Class objects for equality, so any other class, even a subclass of NavArgs,
 * reaches error() and throws IllegalStateException.
 */
fun <T: Any> navArgs(
    argsClass: Class<T>,
    argsContainer: NavBackStackEntry,
): T = when (argsClass) {
    SubscriptionScreenDestination.NavArgs::class.java -> SubscriptionScreenDestination.argsFrom(argsContainer) as T
    else -> error("Class $argsClass is not a navigation arguments class!")
}

fun <T: Any> navArgs(
    argsClass: Class<T>,
    argsContainer: SavedStateHandle,
): T = when (argsClass) {
    SubscriptionScreenDestination.NavArgs::class.java -> SubscriptionScreenDestination.argsFrom(argsContainer) as T
    else -> error("Class $argsClass is not a navigation arguments class!")
}

inline fun <reified T: Any> NavBackStackEntry.navArgs(): T = navArgs(T::class.java, this)

inline fun <reified T: Any> SavedStateHandle.navArgs(): T = navArgs(T::class.java, this)
