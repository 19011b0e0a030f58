/*
 * Pairs a Google Maps coordinate with a location's name.
 */
package co.garrebex.weather_radar.ui.features.map.domain

import com.google.android.gms.maps.model.LatLng

data class LocationDomain (
    val latLng: LatLng,
    val name: String,
)
