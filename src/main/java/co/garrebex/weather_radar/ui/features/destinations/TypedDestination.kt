/*
 * Narrows TypedDestinationSpec so that a destination supplies only its content, base route, route,
 * argument readers and Direction builder. By default it declares no arguments and no deep links,
 * and it uses DestinationStyle.Default; implementers override these as needed.
 */
package co.garrebex.weather_radar.ui.features.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

interface TypedDestination<T> : TypedDestinationSpec<T> {
    @Composable
    override fun DestinationScope<T>.Content()

    /**
     * Back-stack entries are parsed through the Bundle overload, so each destination writes its
     * Bundle parsing once and it serves both paths.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): T = argsFrom(navBackStackEntry.arguments)

    override fun argsFrom(bundle: Bundle?): T

    override fun argsFrom(savedStateHandle: SavedStateHandle): T

    override operator fun invoke(navArgs: T): Direction

    override val baseRoute: String
    override val arguments: List<NamedNavArgument>
        get() = emptyList()
    override val route: String
    override val style: DestinationStyle
        get() = DestinationStyle.Default
    override val deepLinks: List<NavDeepLink>
        get() = emptyList()
}
