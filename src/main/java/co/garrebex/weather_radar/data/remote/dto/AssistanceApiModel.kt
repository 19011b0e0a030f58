package co.garrebex.weather_radar.data.remote.dto

import kotlinx.serialization.json.JsonElement

typealias AssistanceApiDefinitionModel = co.garrebex.weather_radar.model.chatgpt.AssistanceApiDefinitionModel

/** An assistant endpoint ready to use: header and param values as plain text. */
data class AssistanceApiModel(
    val url: String,
    val header: Map<String, String>,
    val param: Map<String, String>,
    val body: Map<String, JsonElement>,
)
