/*
 * Turns the JSON string stored under dataArg in a back-stack entry's arguments back into a T with
 * Gson.
 */
package co.garrebex.weather_radar.navigation

import androidx.navigation.NavBackStackEntry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object DataPassNavigation {

    const val dataArg = "parametersArg"
    const val dataPop = "parametersPop"

    inline fun <reified T> fromNav(navBackStackEntry: NavBackStackEntry): T {

        val bundle = navBackStackEntry.arguments
        val jsonString = bundle?.getString(dataArg)
        // The anonymous TypeToken subclass keeps T's generic arguments for Gson.
        val type = object : TypeToken<T>() {}.type

        return Gson().fromJson(jsonString, type)
    }
}
