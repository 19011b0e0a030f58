package json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/**
 * Turns a JSON object into a map of plain values; null members are left out.
 */
object JsonMapParser {
    fun parseToMap(jsonString: String): Map<String, Any> {
        val result = LinkedHashMap<String, Any>()
        Json.parseToJsonElement(jsonString).jsonObject.forEach { (key, element) ->
            toValue(element)?.let { result[key] = it }
        }
        return result
    }

    private fun toValue(element: JsonElement): Any? = when (element) {
        is JsonNull -> null
        is JsonPrimitive -> when {
            element.isString -> element.content
            else -> element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull ?: element.content
        }
        is JsonObject -> element.mapValues { toValue(it.value) }
        is JsonArray -> element.map { toValue(it) }
    }
}
