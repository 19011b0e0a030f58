/*
 * Joins the typed destination contract with the library's argument-free destination spec and
 * direction. An object that implements it is both a route spec and a target that can be navigated
 * to directly.
 */
package co.garrebex.weather_radar.ui.features.destinations

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/** A destination that takes no navigation arguments and can be navigated to directly. */
interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec, Direction {
    /**
     * Each override delegates explicitly to DirectionDestinationSpec, so argument reading and
     * direction building come from that parent.
     */
    override fun argsFrom(bundle: Bundle?) = super<DirectionDestinationSpec>.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle) =
        super<DirectionDestinationSpec>.argsFrom(savedStateHandle)

    override fun argsFrom(navBackStackEntry: NavBackStackEntry) =
        super<DirectionDestinationSpec>.argsFrom(navBackStackEntry)

    override operator fun invoke(navArgs: Unit): Direction = super<DirectionDestinationSpec>.invoke(navArgs)
}
