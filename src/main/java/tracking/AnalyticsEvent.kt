package tracking

import android.os.Bundle

/**
 * An event as the trackers receive it: a name and its parameters (may be null).
 */
open class AnalyticsEvent(
    val name: String,
    val params: MutableMap<String, Any?>?,
) {
    val properties: MutableMap<String, Any?>?
        get() = params

    /**
     * Numbers, booleans and strings keep their type; any other value is sent as its string.
     */
    fun toBundle(): Bundle = Bundle().apply {
        params?.forEach { (key, value) ->
            when (value) {
                null -> {}
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Double -> putDouble(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                else -> putString(key, value.toString())
            }
        }
    }
}
