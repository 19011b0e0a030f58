package co.garrebex.weather_radar.ui.features.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import co.garrebex.weather_radar.ui.features.navtype.subscriptionArgNavType
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionArg
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionScreen
import navigation.ArgumentBuilder
import navigation.ArgumentDefinition
import navigation.ArgumentType
import navigation.NamedArgument
import scope.DestinationContentScope
import scope.DestinationContentScopeImpl
import spec.RouteDirection
import spec.RouteDirectionImpl

object SubscriptionScreenDestination : TypedDestination<SubscriptionScreenDestination.NavArgs> {
    override val baseRoute: String = "SubscriptionScreen"

    /**
     * The "arg" key must match the key read in both argsFrom overloads and written in invoke;
     * renaming only one breaks argument lookup.
     */
    override val route: String = "$baseRoute?arg={arg}"

    @Composable
    override fun DestinationContentScope.Content() {
        val scope = this as DestinationContentScopeImpl
        // The cast assumes navArgsLazy was filled by this destination's argsFrom, so it holds a
        // NavArgs.
        val (arg) = scope.navArgsLazy.value as NavArgs
        SubscriptionScreen(arg = arg, navigator = scope.navigator)
    }

    override val arguments: List<NamedArgument>
        get() {
            val builder = ArgumentBuilder()
            builder.apply {
                type = subscriptionArgNavType
                // Nullable matches NavArgs.arg being SubscriptionArg?, so a null argument is
                // accepted.
                nullable = true
            }
            // Without an explicit type, it is inferred from the (absent) default value.
            val type = builder.state.type as ArgumentType? ?: ArgumentType.inferFromValue(null)
            return listOf(NamedArgument(ArgumentDefinition(type, builder.state.nullable, false)))
        }

    override fun argsFrom(bundle: Bundle?): NavArgs =
        NavArgs(subscriptionArgNavType.safeGet(bundle, "arg") as SubscriptionArg?)

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs =
        NavArgs(subscriptionArgNavType.get(savedStateHandle, "arg"))

    data class NavArgs(
        val arg: SubscriptionArg?,
    )

    override operator fun invoke(navArgs: NavArgs): RouteDirection = invoke(navArgs.arg)

    /**
     * Serializes with the same nav type that argsFrom parses with, so the value round-trips.
     */
    operator fun invoke(arg: SubscriptionArg?): RouteDirection =
        RouteDirectionImpl("$baseRoute?arg=${subscriptionArgNavType.serializeValue(arg)}")
}
