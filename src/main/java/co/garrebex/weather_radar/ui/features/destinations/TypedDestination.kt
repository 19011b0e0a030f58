package co.garrebex.weather_radar.ui.features.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import navigation.BackStackEntry
import navigation.DeepLink
import navigation.NamedArgument
import scope.DestinationContentScope
import spec.DefaultRouteStyle
import spec.RouteDestination
import spec.RouteDirection
import spec.RouteStyle

interface TypedDestination<T> : RouteDestination {
    @Composable
    override fun DestinationContentScope.Content()

    /**
     * Delegates to the Bundle overload with the entry's arguments, so implementers only need to
     * parse a bundle.
     */
    fun argsFrom(navBackStackEntry: BackStackEntry): T = argsFrom(navBackStackEntry.state.arguments())

    override fun argsFrom(bundle: Bundle?): T

    fun argsFrom(savedStateHandle: SavedStateHandle): T

    operator fun invoke(navArgs: T): RouteDirection

    override val baseRoute: String
    /**
     * Defaults to none; a destination whose route declares placeholders must override this.
     */
    override val arguments: List<NamedArgument>
        get() = emptyList()
    override val route: String
    override val style: RouteStyle
        get() = DefaultRouteStyle
    override val deepLinks: List<DeepLink>
        get() = emptyList()
}
