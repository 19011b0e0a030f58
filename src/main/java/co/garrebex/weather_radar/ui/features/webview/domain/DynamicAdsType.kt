package co.garrebex.weather_radar.ui.features.webview.domain

import co.garrebex.weather_radar.ui.features.map.domain.RemoveAdsType

/**
 * The promo icon of the map tab rotates through the remove-ads promos; their icons, titles and
 * event names are in map/domain/MapDomain.kt.
 */
typealias DynamicAdsType = RemoveAdsType
