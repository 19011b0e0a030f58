/*
 * Names each screen by a route string and builds the two route forms used to pass an argument: a
 * pattern with a dataArg placeholder, and a concrete route carrying the object as URI-encoded
 * JSON.
 */
package co.garrebex.weather_radar.navigation

import android.net.Uri
import com.google.gson.Gson
import timber.log.Timber

sealed class ScreenName(val route: String) {
    data object SplashScreen : ScreenName("splash_screen")
    data object IntroScreen : ScreenName("intro_screen")
    data object ProxyBlockScreen : ScreenName("proxy_block_screen")
    data object HomeScreen : ScreenName("home_screen")
    data object SubscriptionScreen : ScreenName("subscription_screen")
    data object SearchScreen: ScreenName("search_screen")
    data object ShareScreen: ScreenName("share_screen")
    data object ChatAiScreen : ScreenName("chat_ai_screen")
}

fun ScreenName.extensionRouter(): String {
    // For HomeScreen this gives home_screen?parametersArg={parametersArg}.
    return "${this.route}?${DataPassNavigation.dataArg}={${DataPassNavigation.dataArg}}"
}

fun ScreenName.extensionDataRouter(data: Any): String {
    // Encoding stops JSON quotes and braces from breaking the query string.
    val extension = Uri.encode(Gson().toJson(data))
    val routeWithData = "${this.route}?${DataPassNavigation.dataArg}=${extension}"
    Timber.tag("DataPassNavigation").d(routeWithData)
    return routeWithData
}
