/*
 * Bridges kotlinx.serialization and Gson. Typed decoding goes through the shared Json instance,
 * while map conversion encodes a value with kotlinx Json and re-reads that text with Gson as an
 * untyped map. AnyTypeAdapter is a separate converter for JSON primitives and arrays.
 */
package co.garrebex.weather_radar.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.lang.reflect.Type

object JsonUtils {
    /**
     * Extra keys in the input are skipped while decoding, and non-standard JSON such as unquoted
     * strings is rejected.
     */
    val jsonBuilder: Json = Json {
        ignoreUnknownKeys = true
        isLenient = false
    }

    val gson: Gson = GsonBuilder()
        .apply {
            // Gson 2.10+ refuses an adapter for Object (AnyTypeAdapter); numbers under Any stay
            // lazily parsed, as AnyTypeAdapter read them.
            setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER)
        }
        .create()

    fun parseJsonToMap(jsonString: String): Map<String, Any> {
        val type = object : TypeToken<Map<String, Any>>() {}.type
        // A new default Gson is built here rather than the gson field, so numbers in the map come
        // back as Double, e.g. {"n":1} yields n = 1.0.
        return Gson().fromJson(jsonString, type)
    }

    // Turns JSON primitives and arrays into plain values and lists.
    class AnyTypeAdapter : JsonSerializer<Any>, JsonDeserializer<Any> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): Any {
            // Null input, JSON null and JSON objects all reach the throwing branch, including
            // objects nested inside arrays.
            return when {
                json != null && json.isJsonPrimitive -> {
                    val jsonPrimitive = json.asJsonPrimitive
                    when {
                        jsonPrimitive.isBoolean -> jsonPrimitive.asBoolean
                        jsonPrimitive.isNumber -> jsonPrimitive.asNumber
                        else -> jsonPrimitive.asString
                    }
                }

                json is JsonArray -> {
                    val list = mutableListOf<Any>()
                    for (element in json.asJsonArray) {
                        // Each element is converted by recursion; the type argument passed along
                        // is not read by deserialize.
                        list.add(
                            deserialize(
                                element,
                                element::class.java,
                                context
                            )
                        )
                    }
                    list
                }

                else -> throw IllegalArgumentException("Unsupported type")
            }
        }

        /**
         * Without a context the result is JsonNull rather than an exception.
         */
        override fun serialize(
            src: Any?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement =
            context?.serialize(src)
                ?: JsonNull.INSTANCE
    }

    /**
     * Encodes with the default Json, not jsonBuilder, so T must be serializable by kotlinx.
     */
    inline fun <reified T> parseJsonObjectToMap(value: T) =
        parseJsonToMap(Json.encodeToString(value))

    /**
     * Malformed input or missing required fields make decodeFromString throw to the caller.
     */
    inline fun <reified N> parseJsonToObject(jsonString: String): N =
        jsonBuilder.decodeFromString(jsonString)
}
