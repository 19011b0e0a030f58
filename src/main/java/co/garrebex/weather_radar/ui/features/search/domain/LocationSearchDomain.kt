/*
 * Holds the display values for one searched location as an immutable data class, with every text
 * field defaulting to an empty string; copyWith returns a changed instance and leaves the original
 * untouched.
 */
package co.garrebex.weather_radar.ui.features.search.domain

import com.google.android.gms.maps.model.LatLng

/**
 * latLng defaults to null, so code reading a fresh instance must handle a location with no
 * coordinates, while background starts as an asset file URI rather than empty.
 */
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
) {
    // Builds a new instance, keeping the current value of every field not given
    fun copyWith(
        icon: String = this.icon,
        name: String = this.name,
        timeZone: String = this.timeZone,
        description: String = this.description,
        tempCurrent: String = this.tempCurrent,
        maxTem: String = this.maxTem,
        minTem: String = this.minTem,
        background: String = this.background,
        latLng: LatLng? = this.latLng,
    ): LocationSearchDomain = LocationSearchDomain(
        icon,
        name,
        timeZone,
        description,
        tempCurrent,
        maxTem,
        minTem,
        background,
        latLng,
    )
}
