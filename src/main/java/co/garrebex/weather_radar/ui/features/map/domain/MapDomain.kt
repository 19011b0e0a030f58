/*
 * Turns each option constant into the fixed data shown for it and a short event string. Map types
 * and weather options each get a domain object holding asset icon URIs, title and description
 * strings and, for weather options, a background color. Weather options also map to an ads control
 * type. Every function is a pure when over its receiver with no else branch, so the result depends
 * only on the constant, no state is shared, and a new constant will not compile until each
 * function gets a branch for it.
 */
package co.garrebex.weather_radar.ui.features.map.domain

import co.garrebex.weather_radar.data.global.AdsControlType
import co.garrebex.weather_radar.ui.theme.AppColor

fun RemoveAdsType.item(): RemoveAdsDomain {
    return when (this) {
        RemoveAdsType.RemoveAds -> RemoveAdsDomain(
            icon = "file:///android_asset/icons/ic_remove_ads.png",
            title = "home_promote_remove_ads",
        )

        RemoveAdsType.SevereWeather -> RemoveAdsDomain(
            icon = "file:///android_asset/icons/ic_severe_weather_alerts.png",
            title = "home_promote_severe_alerts",
        )

        RemoveAdsType.RainForecast -> RemoveAdsDomain(
            icon = "file:///android_asset/icons/ic_rain_forecast_map.png",
            title = "home_promote_rain_map",
        )

        RemoveAdsType.Day14 -> RemoveAdsDomain(
            icon = "file:///android_asset/icons/ic_14_day_forecast.png",
            title = "home_promote_14_days",
        )

        RemoveAdsType.GetRain -> RemoveAdsDomain(
            icon = "file:///android_asset/icons/ic_get_rain_alerts.png",
            title = "home_promote_rain_alerts",
        )

        RemoveAdsType.TrackHurricanes -> RemoveAdsDomain(
            icon = "file:///android_asset/icons/ic_track_hurricanes.png",
            title = "home_promote_hurricane",
        )

        RemoveAdsType.ViewSnow -> RemoveAdsDomain(
            icon = "file:///android_asset/icons/ic_view_snow_depth.png",
            title = "home_promote_snow_depth",
        )

        RemoveAdsType.TrackLightning -> RemoveAdsDomain(
            icon = "file:///android_asset/icons/ic_track_lightning.png",
            title = "home_promote_lightning",
        )

        RemoveAdsType.CheckAirQuality -> RemoveAdsDomain(
            icon = "file:///android_asset/icons/ic_check_air_quality.png",
            title = "home_promote_air_quality",
        )
    }
}

/**
 * Returns a fixed event string per option. TrackLightning yields "lightening", the same string
 * that MapWeatherOptionType.Lighting yields, so the string alone cannot tell those two sources
 * apart.
 */
fun RemoveAdsType.nameEvent(): String {
    return when (this) {
        RemoveAdsType.RemoveAds -> "remove_ads"
        RemoveAdsType.SevereWeather -> "severe_weather"
        RemoveAdsType.RainForecast -> "rain_forecast"
        RemoveAdsType.Day14 -> "14_day"
        RemoveAdsType.GetRain -> "get_rain"
        RemoveAdsType.TrackHurricanes -> "hurricanes"
        RemoveAdsType.ViewSnow -> "snow"
        RemoveAdsType.TrackLightning -> "lightening"
        RemoveAdsType.CheckAirQuality -> "air"
    }
}

/**
 * Supplies the display data for a map type. titleSellect and title are equal for Radar,
 * BasicPrecipation, Cloud, Wind and Fire. They differ for AdvancedPrecipitation and Temperature:
 * for example, Temperature gets "select_temperature_sorttitle" as titleSellect and
 * "select_temperature_longtitle" as title.
 */
fun MapsType.detail(): MapTypeDomain {
    return when (this) {
        MapsType.Radar -> MapTypeDomain(
            titleSellect = "forecast_radar_title",
            backgroundIcon = "file:///android_asset/images/img_bg_radar.png",
            title = "forecast_radar_title",
            description = "detected_precipitation_and_its",
            icon = "file:///android_asset/icons/ic_map_radar.png"
        )

        MapsType.AdvancedPrecipitation -> MapTypeDomain(
            titleSellect = "select_rain_sorttitle",
            backgroundIcon = "file:///android_asset/images/img_bg_advanced_rain.png",
            title = "select_rain_longtitle",
            description = "select_rain_subtitle",
            icon = "file:///android_asset/icons/ic_map_advanced_rain.png"
        )

        // Uses the same description string as Radar, "detected_precipitation_and_its", so these
        // two types show identical descriptions.
        MapsType.BasicPrecipation -> MapTypeDomain(
            titleSellect = "select_radar_longtitle",
            backgroundIcon = "file:///android_asset/images/img_bg_basic_rain.png",
            title = "select_radar_longtitle",
            description = "detected_precipitation_and_its",
            icon = "file:///android_asset/icons/ic_basic_rain.png"
        )

        MapsType.Temperature -> MapTypeDomain(
            titleSellect = "select_temperature_sorttitle",
            backgroundIcon = "file:///android_asset/images/img_bg_temperature.png",
            title = "select_temperature_longtitle",
            description = "select_temperature_subtitle",
            icon = "file:///android_asset/icons/ic_temperature.png"
        )

        MapsType.Cloud -> MapTypeDomain(
            titleSellect = "select_cloud_longtitle",
            backgroundIcon = "file:///android_asset/images/img_bg_cloud.png",
            title = "select_cloud_longtitle",
            description = "select_cloud_subtitle",
            icon = "file:///android_asset/icons/ic_map_cloud.png"
        )

        MapsType.Wind -> MapTypeDomain(
            titleSellect = "select_wind_sorttitle",
            backgroundIcon = "file:///android_asset/images/img_bg_wind.png",
            title = "select_wind_sorttitle",
            description = "select_wind_subtitle",
            icon = "file:///android_asset/icons/ic_map_wind.png"
        )

        MapsType.Fire -> MapTypeDomain(
            titleSellect = "fires_and_hotspots",
            backgroundIcon = "file:///android_asset/images/img_bg_fire.png",
            title = "fires_and_hotspots",
            description = "fires_and_hotspots_description",
            icon = "file:///android_asset/icons/ic_map_fire.png"
        )
    }
}

/**
 * Returns the event string for a map type; the seven values are all different, so each string
 * identifies exactly one type.
 */
fun MapsType.nameEvent(): String {
    return when (this) {
        MapsType.Radar -> "radar"
        MapsType.AdvancedPrecipitation -> "advanced"
        MapsType.BasicPrecipation -> "basic"
        MapsType.Temperature -> "temperature"
        MapsType.Cloud -> "cloud"
        MapsType.Wind -> "wind"
        MapsType.Fire -> "fire"
    }
}

/**
 * Builds the display data for a weather option, pairing its asset icon and title string with a
 * fixed AppColor background.
 */
fun MapWeatherOptionType.detail(): MapWeatherOptionDomain {
    return when (this) {
        MapWeatherOptionType.Storm -> MapWeatherOptionDomain(
            icon = "file:///android_asset/icons/ic_setting_storm.png",
            title = "select_hurricane_title",
            backgroundColor = AppColor.color4EB
        )

        MapWeatherOptionType.Lighting -> MapWeatherOptionDomain(
            icon = "file:///android_asset/icons/ic_setting_lightning.png",
            title = "setting_header_lighting",
            backgroundColor = AppColor.colorA45
        )
    }
}

/**
 * Storm gives "hurricane", which differs from the "hurricanes" that RemoveAdsType.TrackHurricanes
 * gives.
 */
fun MapWeatherOptionType.nameEvent(): String {
    return when (this) {
        MapWeatherOptionType.Storm -> "hurricane"
        MapWeatherOptionType.Lighting -> "lightening"
    }
}

/**
 * Links each weather option to its AdsControlType counterpart, Storm to Storm and Lighting to
 * Lightning. A new option needs a branch here as well as in detail and nameEvent.
 */
fun MapWeatherOptionType.typeAds(): AdsControlType {
    return when (this) {
        MapWeatherOptionType.Storm -> AdsControlType.Storm
        MapWeatherOptionType.Lighting -> AdsControlType.Lightning
    }
}
