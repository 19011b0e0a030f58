/*
 * Sealed set of actions for the map feature, each carrying only the inputs its handling needs, so
 * a when over it can cover every case without an else.
 */
package co.garrebex.weather_radar.ui.features.map

import android.content.Context
import co.garrebex.weather_radar.ui.features.map.domain.MapWeatherOptionType
import co.garrebex.weather_radar.ui.features.map.domain.MapsType

sealed class MapAction {
    data object CurrentLocationClick : MapAction()
    data class WeatherOptionClick(val type: MapWeatherOptionType) : MapAction()
    data class ChangeMap(val type: MapsType, val isPremium: Boolean, val context: Context) :
        MapAction()

    data object TurnOnFire : MapAction()
    data class CreateWebView(val context: Context) : MapAction()
}
