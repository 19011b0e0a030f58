package co.garrebex.weather_radar.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * True only while cusPopStack is popping. Single-mode cusNavigate calls are skipped during that
 * window.
 */
private var isPop = false

/**
 * Returns true when the current route differs from target, including when there is no current
 * entry.
 */
fun NavController.checkNavExist(target: ScreenName): Boolean {
    val currentRoute = currentBackStackEntry?.destination?.route
    return currentRoute != target.route
}

// True when the target route is the current destination, reachable from it, or present in the graph.
fun NavController.checkListNavExist(
    target: ScreenName,
): Boolean {
    val route = target.route
    val node = if (currentDestination == null) {
        null
    } else if (currentDestination?.route != route &&
        currentDestination?.parent?.findNode(route) == null
    ) {
        if (route.isNotBlank()) graph.findNode(route) else null
    } else {
        currentDestination
    }

    return node != null
}

inline fun <reified T> createArguments(): List<NamedNavArgument> {
    return listOf<NamedNavArgument>(
        navArgument(DataPassNavigation.dataArg) {
            nullable = true
            type = DataNavType<T>(object : TypeToken<T>() {}.type)
        },
    )
}

fun NavController.cusNavigate(
    target: ScreenName,
    isSingle: Boolean = false,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    if (!isSingle) {
        navigate(target.route, navOptions, navigatorExtras)
    } else {
        // In single mode, skip when already on target or while a pop is running, so repeated calls
        // do not stack duplicates.
        if (checkNavExist(target) && !isPop) {
            navigate(target.route, navOptions, navigatorExtras)
        }
    }
}

fun NavController.cusPopStack(
    routePop: ScreenName,
) {
    val currentRoute = currentBackStackEntry?.destination?.route
    // Matches both the plain route and the argument template, because screens registered with an
    // argument report the template as their route.
    if (currentRoute == routePop.route || currentRoute == routePop.extensionRouter()) {
        if (checkListNavExist(ScreenName.HomeScreen) && !isPop) {
            isPop = true
            // routePop is the current entry here, so popping the top entry removes it.
            popBackStack()
            isPop = false
        }
    }
}

fun NavController.navigateWithArg(
    target: ScreenName,
    arg: Any,
    isSingle: Boolean = false,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    if (!isSingle) {
        navigate(target.extensionDataRouter(arg), navOptions, navigatorExtras)
    } else {
        if (checkNavExist(target) &&
            currentBackStackEntry?.destination?.route != target.extensionRouter()
        ) {
            navigate(target.extensionDataRouter(arg), navOptions, navigatorExtras)
        }
    }
}


fun NavController.popBackStackData(data: Any, key: String = DataPassNavigation.dataPop) {
    // Set on the previous entry before popping. After the pop it becomes current and can read the
    // value with getBackStackData.
    previousBackStackEntry?.savedStateHandle?.set(key, Gson().toJson(data))
    popBackStack()
}

inline fun <reified T> NavController.getBackStackData(key: String = DataPassNavigation.dataPop): T? {
    // this  will run in the destination screen which needs the data that is set earlier

    // check if so that any previous fragment which has not provided any data doesn't fail.
    return if (currentBackStackEntry?.savedStateHandle?.contains(key) == true) {
        // we have now entered that destination which has set the data
        val typeToken = object : TypeToken<T>() {}

        val jsonData = currentBackStackEntry?.savedStateHandle?.get<String>(key)
        // A missing or blank value gives null instead of being parsed.
        if (!jsonData.isNullOrBlank()) {
            Gson().fromJson(jsonData, typeToken.type)
        } else {
            null
        }
    } else {
        null
    }
}
