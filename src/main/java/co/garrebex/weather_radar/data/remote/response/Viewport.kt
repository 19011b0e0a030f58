/*
 * Serializable northeast/southwest corner pair bounding an area; @Keep stops shrinkers renaming
 * it.
 */
package co.garrebex.weather_radar.data.remote.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Viewport(
    val northeast: LatLngDomain,
    val southwest: LatLngDomain
)
