/*
 * Holds the display strings for one searched location. Every field has a default: empty text, a
 * bundled sky image as the background, and null coordinates until a LatLng is supplied.
 */
package co.garrebex.weather_radar.model.forecast

import com.google.android.gms.maps.model.LatLng

data class LocationSearchDomain(
    val icon: String = "",
    val name: String = "",
    val timeZone: String = "",
    val description: String = "",
    val tempCurrent: String = "",
    val maxTem: String = "",
    val minTem: String = "",
    val background: String = "file:///android_asset/images/img_sky_8h_16h30.png",
    val latLng: LatLng? = null,
)
