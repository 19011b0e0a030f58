/*
 * Immutable map screen state built on BaseState, starting with no WebView or URL, loading off,
 * empty lists, fire off, Cloud selected and RemoveAds as the ad type, so new states come from
 * copy.
 */
package co.garrebex.weather_radar.ui.features.map

import android.webkit.WebView
import co.garrebex.weather_radar.base.BaseState
import co.garrebex.weather_radar.ui.features.map.domain.MapsInfo
import co.garrebex.weather_radar.ui.features.map.domain.MapsType
import co.garrebex.weather_radar.ui.features.map.domain.RemoveAdsType

data class MapState(
    val webView: WebView? = null,
    val urlLoad: String? = null,
    val isLoading: Boolean = false,
    val listMaps: List<MapsInfo> = emptyList(),
    val mapSellected: MapsInfo = MapsInfo(type = MapsType.Cloud),
    val listOptionOn: List<String> = emptyList(),
    val isOnFire: Boolean = false,
    val typeAds: RemoveAdsType = RemoveAdsType.RemoveAds
) : BaseState()
