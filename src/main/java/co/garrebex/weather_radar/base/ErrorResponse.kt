package co.garrebex.weather_radar.base

import kotlinx.serialization.Serializable

/**
 * Error body a server sends with a failed call.
 */
@Serializable
data class ErrorResponse(
    val error: String? = null,
    val code: Int? = null,
)
