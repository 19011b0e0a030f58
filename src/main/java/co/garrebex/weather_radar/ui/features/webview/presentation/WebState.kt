package co.garrebex.weather_radar.ui.features.webview.presentation

import android.webkit.WebView
import co.garrebex.weather_radar.base.BaseState
import co.garrebex.weather_radar.ui.features.maps.component.WeatherMapType
import co.garrebex.weather_radar.ui.features.webview.domain.DynamicAdsType
import co.garrebex.weather_radar.ui.features.webview.domain.PanelMapActionType

/**
 * State of the map tab. webView stays null until the token and key exchange has given a map key;
 * isError says that exchange failed. panelActions are the overlays switched on.
 */
data class WebState(
    val webView: WebView? = null,
    val weatherMapType: WeatherMapType = WeatherMapType.Radar,
    val panelActions: List<PanelMapActionType> = emptyList(),
    val typeAds: DynamicAdsType = DynamicAdsType.RemoveAds,
    val isError: Boolean = false,
) : BaseState() {
    // The panels read the overlays under this name.
    val listOverlayEnable: List<PanelMapActionType> get() = panelActions
}
