/*
 * Defines the navigation destination for the subscription screen, which carries one optional
 * SubscriptionArg in the route's query parameter "arg". The route template, the argument
 * declaration, both argsFrom readers and the invoke builders all use subscriptionArgNavType and
 * the key "arg", so a value written into a Direction is decoded the same way when read back.
 * Content unpacks the parsed NavArgs and hands arg, with the navigator, to SubscriptionScreen.
 */
package co.garrebex.weather_radar.ui.features.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import co.garrebex.weather_radar.ui.features.navtype.subscriptionArgNavType
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionArg
import co.garrebex.weather_radar.ui.features.subscription.SubscriptionScreen
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object SubscriptionScreenDestination : TypedDestination<SubscriptionScreenDestination.NavArgs> {
    override val baseRoute: String = "SubscriptionScreen"

    /**
     * The "{arg}" placeholder must match the name declared in arguments and the key read in
     * argsFrom, or the value will not be found.
     */
    override val route: String = "$baseRoute?arg={arg}"

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // navArgs is filled by this destination's argsFrom.
        val (arg) = navArgs
        SubscriptionScreen(arg = arg, navigator = destinationsNavigator)
    }

    override val arguments: List<NamedNavArgument>
        get() {
            val argument = navArgument("arg") {
                type = subscriptionArgNavType
                // A null SubscriptionArg is allowed, matching the nullable field in NavArgs.
                nullable = true
            }
            return listOf(argument)
        }

    /**
     * Reading from a Bundle goes through safeGet, and its result is cast to SubscriptionArg?.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs =
        NavArgs(subscriptionArgNavType.safeGet(bundle, "arg") as SubscriptionArg?)

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs =
        NavArgs(subscriptionArgNavType.get(savedStateHandle, "arg"))

    data class NavArgs(
        val arg: SubscriptionArg?,
    )

    override operator fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.arg)

    /**
     * Builds a concrete route by filling the query with the nav type's serialized form of arg.
     */
    operator fun invoke(arg: SubscriptionArg?): Direction =
        Direction("$baseRoute?arg=${subscriptionArgNavType.serializeValue(arg)}")
}
