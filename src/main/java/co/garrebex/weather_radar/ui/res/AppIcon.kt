package co.garrebex.weather_radar.ui.res

object AppIcon {
    /**
     * This prefix is private, so callers never build icon paths themselves. Changing this one
     * folder moves every icon below, but because const values are inlined, code in other modules
     * must be recompiled before it sees the new folder.
     */
    private const val PATH = "file:///android_asset/icons/"
    /**
     * This resolves to the same file as IC_GET_RAIN_ALERTS further down, so the two constants are
     * interchangeable, and replacing that one image file changes both.
     */
    const val IC_UMBRELLA = "${PATH}ic_get_rain_alerts.png"
    const val IC_SEARCH = "${PATH}ic_search.png"
    const val IC_ARROW_UP = "${PATH}ic_arrow_up.png"
    const val IC_TEMPERATURE = "${PATH}ic_temperature.png"
    /**
     * Day and night variants are separate files. Nothing here chooses between them, so that choice
     * stays with the caller.
     */
    const val IC_CLEAR_SKY = "${PATH}ic_clear_sky.png"
    const val IC_CLEAR_SKY_NIGHT = "${PATH}ic_clear_sky_night.png"
    const val IC_TRACK_HURRICANES = "${PATH}ic_track_hurricanes.png"
    const val IC_TRACK_LIGHTNING = "${PATH}ic_track_lightning.png"
    const val IC_BEST_VALUE = "${PATH}ic_best_value.png"
    const val IC_MICROPHONE = "${PATH}ic_microphone.png"
    const val IC_VIEW_SNOW_DEPTH = "${PATH}ic_view_snow_depth.png"
    const val IC_CHAT_COPY = "${PATH}ic_chat_copy.png"
    const val IC_CHAT_PENCIL = "${PATH}ic_chat_pencil.png"
    const val IC_CHAT_SPEAKER = "${PATH}ic_chat_speaker.png"
    const val IC_CHAT_REMOVE = "${PATH}ic_chat_remove.png"
    const val IC_DELETE = "${PATH}ic_delete.png"
    const val IC_CROWN = "${PATH}ic_crown.png"
    const val IC_AI_FORECAST = "${PATH}ic_ai_forecast.png"
    const val IC_AI_FORECAST_BLUE = "${PATH}ic_ai_forecast_blue.png"
    const val IC_PRO = "${PATH}ic_pro.png"
    /**
     * Only the string value has to match the file name in assets/icons. Renaming the constant
     * itself affects only Kotlin callers, while changing the quoted file name requires renaming
     * the packaged asset too.
     */
    const val IC_FORECAST_VISBILITY = "${PATH}ic_forecast_visbility.png"
    const val IC_FORECAST_WIND = "${PATH}ic_forecast_wind.png"
    const val IC_FORECAST_AQI = "${PATH}ic_forecast_aqi.png"
    const val IC_FORECAST_HUMIDITY = "${PATH}ic_forecast_humidity.png"
    const val IC_FORECAST_FEELS = "${PATH}ic_forecast_feels.png"
    const val IC_FORECAST_PRESURE = "${PATH}ic_forecast_presure.png"
    const val IC_FORECAST_UV = "${PATH}ic_forecast_uv.png"
    const val IC_FORECAST_PRECIPITATION = "${PATH}ic_forecast_precipitation.png"
    const val IC_FORECAST_SUNSET = "${PATH}ic_forecast_sunset.png"
    const val IC_FORECAST_SUNRISE = "${PATH}ic_forecast_sunrise.png"
    const val IC_FORECAST_PHOTO = "${PATH}ic_forecast_photo.png"
    const val IC_CHAT_SHARE = "${PATH}ic_chat_share.png"
    const val IC_SNOW_FALL = "${PATH}ic_snow_fall.png"
    const val IC_LIGHT = "${PATH}ic_light.png"
    const val IC_CHECK_AIR_QUALITY = "${PATH}ic_check_air_quality.png"
    const val IC_SUNNY = "${PATH}ic_sunny.png"
    const val IC_RAIN_SHOWERS = "${PATH}ic_rain_showers.png"
    const val IC_MAINLY_CLEAR = "${PATH}ic_mainly_clear.png"
    const val IC_MAINLY_PARTLY_CLOUDY_DAY = "${PATH}ic_mainly_partly_cloudy_day.png"
    const val IC_MAINLY_PARTLY_CLOUDY_NIGHT = "${PATH}ic_mainly_partly_cloudy_night.png"
    const val IC_MAINLY_CLEAR_NIGHT = "${PATH}ic_mainly_clear_night.png"
    const val IC_RAIN_CLOUD = "${PATH}ic_rain_cloud.png"
    const val IC_THUNDERSTORM_HAIL = "${PATH}ic_thunderstorm_hail.png"
    const val IC_DRIZZLE_DAY = "${PATH}ic_drizzle_day.png"
    const val IC_DRIZZLE_NIGHT = "${PATH}ic_drizzle_night.png"
    const val IC_RAIN_SLIGHT_DAY = "${PATH}ic_rain_slight_day.png"
    const val IC_RAIN_SLIGHT_NIGHT = "${PATH}ic_rain_slight_night.png"
    const val IC_SNOW_GRAINS = "${PATH}ic_snow_grains.png"
    const val IC_DEPOSITING_RIME_FOG = "${PATH}ic_depositing_rime_fog.png"
    const val IC_FREEZING_RAIN = "${PATH}ic_freezing_rain.png"
    const val IC_THUNDERSTORM_SLIGHT = "${PATH}ic_thunderstorm_slight.png"
    const val IC_MAP_SEARCH = "${PATH}ic_map_search.png"
    const val IC_MAP_RADAR = "${PATH}ic_map_radar.png"
    const val IC_MAP_SNOW = "${PATH}ic_map_snow.png"
    const val IC_MAP_FIRE = "${PATH}ic_map_fire.png"
    const val IC_MAP_SNOWDEPTH = "${PATH}ic_map_snowdepth.png"
    const val IC_MAP_THUNDER = "${PATH}ic_map_thunder.png"
    const val IC_MAP_WIND = "${PATH}ic_map_wind.png"
    const val IC_MAINLY_OVERCAST = "${PATH}ic_mainly_overcast.png"
    const val IC_MAP_CLOUD = "${PATH}ic_map_cloud.png"
    const val IC_MAP_LOCATION = "${PATH}ic_map_location.png"
    const val IC_MAP_ADVANCED_RAIN = "${PATH}ic_map_advanced_rain.png"
    const val IC_MAP_UPLOAD = "${PATH}ic_map_upload.png"
    const val IC_RAIN_FORECAST_MAP = "${PATH}ic_rain_forecast_map.png"
    /**
     * The digits belong to the file name only. A Kotlin identifier cannot start with a digit, so
     * the constant name keeps the IC_ prefix before 14.
     */
    const val IC_14_DAY_FORECAST = "${PATH}ic_14_day_forecast.png"
    /**
     * The constant name is singular while the file name is plural. The string value is what has to
     * match the packaged asset.
     */
    const val IC_SEVERE_WEATHER_ALERT = "${PATH}ic_severe_weather_alerts.png"
    /**
     * This is the same path as IC_UMBRELLA, so both constants load one image.
     */
    const val IC_GET_RAIN_ALERTS = "${PATH}ic_get_rain_alerts.png"
    const val IC_INTRO_NOAA = "${PATH}ic_intro_noaa.png"
    const val IC_INTRO_RADAR = "${PATH}ic_intro_radar.png"
    const val IC_INTRO_NOTIFICATION = "${PATH}ic_intro_notification.png"
    const val IC_INTRO_HURRICANES = "${PATH}ic_intro_hurricanes.png"
    const val IC_INTRO_LIGHTNING = "${PATH}ic_intro_lightning.png"
    const val IC_INTRO_HEAT = "${PATH}ic_intro_heat.png"
    const val IC_INTRO_LOCATION = "${PATH}ic_intro_location.png"
    const val IC_TAB_HOME = "${PATH}ic_tab_home.png"
    const val IC_TAB_FORECAST = "${PATH}ic_tab_forecast.png"
    const val IC_TAB_SETTING = "${PATH}ic_tab_setting.png"
    const val IC_BASIC_RAIN = "${PATH}ic_basic_rain.png"
    const val IC_REMOVE_ADS = "${PATH}ic_remove_ads.png"
    const val IC_NOTIFICATION_ON = "${PATH}ic_notification_on.png"
    const val IC_NOTIFICATION_OFF = "${PATH}ic_notification_off.png"
    const val IC_NOTIFICATION_SCHEDULED = "${PATH}ic_notification_scheduled.png"
    const val IC_NOTIFICATION_ALERTS = "${PATH}ic_notification_alerts.png"
    const val IC_NOTIFICATION_MOON = "${PATH}ic_notification_moon.png"
    const val IC_NOTIFICATION_SUN = "${PATH}ic_notification_sun.png"
    const val IC_NOTIFICATION_MAJOR = "${PATH}ic_notification_major.png"
    const val IC_SETTING_EARTHQUAKE = "${PATH}ic_setting_earthquake.png"
    const val IC_SETTING_STORM = "${PATH}ic_setting_storm.png"
    const val IC_SETTING_LIGHTNING = "${PATH}ic_setting_lightning.png"
    const val IC_SETTING_PLUS = "${PATH}ic_setting_plus.png"
    const val IC_SETTING_TOS = "${PATH}ic_setting_tos.png"
    const val IC_SETTING_PRIVACY = "${PATH}ic_setting_privacy.png"
    const val IC_SETTING_CONTACT = "${PATH}ic_setting_contact.png"
    const val IC_SETTING_RESTORE = "${PATH}ic_setting_restore.png"
    const val IC_SETTING_WIDGET = "${PATH}ic_setting_widget.png"
    const val IC_SETTING_SHARE = "${PATH}ic_setting_share.png"
    const val IC_SETTING_STAR = "${PATH}ic_setting_star.png"
    const val IC_SETTING_CAUTION = "${PATH}ic_setting_caution.png"
    const val IC_SETTING_TORNADO = "${PATH}ic_setting_tornado.png"
    /**
     * Every icon entry in this object ends in .png, so adding a file of another type means writing
     * its extension out explicitly.
     */
    const val IC_SETTING_UMBRELLA = "${PATH}ic_setting_umbrella.png"
}
