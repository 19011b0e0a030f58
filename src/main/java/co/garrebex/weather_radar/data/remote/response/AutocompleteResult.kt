/*
 * Pairs a readable address with a place ID, both required and non-null.
 */
package co.garrebex.weather_radar.data.remote.response

data class AutocompleteResult(
    val address: String,
    val placeId: String
)
