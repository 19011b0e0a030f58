/*
 * Enumerates nine fixed constants; each name is available through the enum's name property.
 */
package co.garrebex.weather_radar.ui.features.map.domain

enum class RemoveAdsType {
    RemoveAds,
    SevereWeather,
    RainForecast,
    Day14,
    GetRain,
    TrackHurricanes,
    ViewSnow,
    TrackLightning,
    CheckAirQuality
}
