/*
 * Sealed set of map events, each wrapping one payload: a list of option strings, a selected
 * MapsInfo, a loading flag or a RemoveAdsType.
 */
package co.garrebex.weather_radar.ui.features.map

import co.garrebex.weather_radar.ui.features.map.domain.MapsInfo
import co.garrebex.weather_radar.ui.features.map.domain.RemoveAdsType

sealed class MapEvent {
    data class OptionWeatherMap(val listOption: List<String>) : MapEvent()
    data class ChangeMap(val mapSellected: MapsInfo) : MapEvent()
    data class Loading(val loading: Boolean) : MapEvent()
    data class ChangeType(val typeAds: RemoveAdsType) : MapEvent()
}
