package co.garrebex.weather_radar.model.chatgpt

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * One assistant endpoint as the remote api definition gives it: the URL, header and param
 * templates, and the body template. Any part may be missing.
 */
@Serializable
data class AssistanceApiDefinitionModel(
    val url: String? = null,
    val header: Map<String, JsonElement>? = null,
    val param: Map<String, JsonElement>? = null,
    val body: Map<String, JsonElement>? = null,
)
