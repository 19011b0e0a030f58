package co.garrebex.weather_radar.ui.features.webview.presentation

import android.content.Context
import co.garrebex.weather_radar.ui.features.maps.component.WeatherMapType
import co.garrebex.weather_radar.ui.features.webview.domain.PanelMapActionType

sealed class WebAction {
    // onComplete runs once the page has taken the new map type.
    data class ChangeMapType(val weatherMapType: WeatherMapType, val onComplete: () -> Unit) : WebAction()

    // An overlay toggle or Location from the right-hand panel or the maps sheet.
    data class OverlayAction(val actionType: PanelMapActionType, val context: Context) : WebAction()
}
