/*
 * Declares map data access: a default web URL, JavaScript strings returned for a MapsType or a
 * selected MapsInfo, and a synchronous list of all maps.
 */
package co.garrebex.weather_radar.data.repository

import co.garrebex.weather_radar.data.remote_config.domain.WebURLDomainItem
import co.garrebex.weather_radar.ui.features.map.domain.MapsInfo
import co.garrebex.weather_radar.ui.features.map.domain.MapsType

interface MapLiveRepository {
    suspend fun getWebDefaultUrl(): WebURLDomainItem
    suspend fun getJsWebFromMapsType(type: MapsType): String
    fun fetchAllDataMap(): List<MapsInfo>
    suspend fun getJsByClickCurrentLocation(mapSellected: MapsInfo): String
}
