package co.garrebex.weather_radar.navigation

import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Carries a navigation argument as a JSON string in the Bundle. Nulls are allowed, so the argument
 * can be left out. [type] is the argument's full type, which T alone does not keep at run time.
 */
class DataNavType<T>(private val type: Type) : NavType<T>(isNullableAllowed = true) {

    private val gson = Gson()

    private fun from(value: String, type: Type): T = gson.fromJson(value, type)

    override fun get(bundle: Bundle, key: String): T? {
        val dataString = bundle.getString(key)
        return Gson().fromJson(dataString, type)
    }


    /**
     * Stored as JSON text under the key. get() reads the same key back with getString.
     */
    override fun put(bundle: Bundle, key: String, value: T) {
        bundle.putString(key, Gson().toJson(value))
    }

    override fun parseValue(value: String): T {
        return from(value, type)
    }


}
