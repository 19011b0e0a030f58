package co.garrebex.weather_radar.ui.res

object AppImages {
    private const val PATH = "file:///android_asset/images/"
    const val IMG_MSG_PREMIUM = "${PATH}img_message_premium.png"
    const val IMG_SETTING_HEADER = "${PATH}img_setting_header.png"
    const val IMG_BG_FIRE = "${PATH}img_bg_fire.png"
    const val IMG_BG_WIND = "${PATH}img_bg_wind.png"
    const val IMG_BG_CLOUD = "${PATH}img_bg_cloud.png"
    const val IMG_BG_ADVANCED_RAIN = "${PATH}img_bg_advanced_rain.png"
    const val IMG_BG_BLUR_CLOUDY = "${PATH}img_bg_blur_cloudy.png"
    const val IMG_BG_BASIC_RAIN = "${PATH}img_bg_basic_rain.png"
    const val IMG_BG_TEMPERATURE = "${PATH}img_bg_temperature.png"
    const val IMG_BG_RAINTHUNDER = "${PATH}img_bg_rainthunder.png"
    const val IMG_BG_SNOW = "${PATH}img_bg_snow.png"
    const val IMG_BG_RADAR = "${PATH}img_bg_radar.png"
    const val IMG_BG_SNOWDEPTH = "${PATH}img_bg_snowdepth.png"
    const val IMG_SKY_18H45_4H = "${PATH}img_sky_18h45_4h.png"
    const val IMG_SKY_18H45_4H_RAIN = "${PATH}img_sky_18h45_4h_rain.png"
    const val IMG_SKY_4H_6H = "${PATH}img_sky_4h_6h.png"
    /**
     * Unlike its neighbours this file is a .jpg, so the extension here must stay in step with the
     * packaged file.
     */
    const val IMG_BG_SPLASH = "${PATH}img_bg_splash.jpg"
    const val IMG_SKY_6H_18H45_RAIN = "${PATH}img_sky_6h_18h45_rain.png"
    const val IMG_SKY_6H_8H = "${PATH}img_sky_6h_8h.png"
    const val IMG_SKY_8H_16H30 = "${PATH}img_sky_8h_16h30.png"
    const val IMG_SKY_16H30_18H = "${PATH}img_sky_16h30_18h.png"
    const val IMG_SKY_18H_18H45 = "${PATH}img_sky_18h_18h45.png"
    const val IMG_FORECAST_SNOW = "${PATH}img_forecast_snow.png"
    const val IMG_FORECAST_RAIN = "${PATH}img_forecast_rain.png"
    const val IMG_FORECAST_CLOUD = "${PATH}img_forecast_cloud.png"
    const val APP_ICON = "images/app_icon.png"
    const val IMG_FORECAST_FULLACCESS = "${PATH}img_forecast_fullaccess.png"
    const val IMG_FORECAST_DEFAULT = "${PATH}img_forecast_default_#TYPE.png"
    const val IMG_FORECAST_JAPAN = "${PATH}img_forecast_japan_#TYPE.png"
    const val IMG_FORECAST_EGYPT = "${PATH}img_forecast_egypt_#TYPE.png"
    const val IMG_FORECAST_ITALY = "${PATH}img_forecast_italy_#TYPE.png"
    const val IMG_FORECAST_AUSTRALIA = "${PATH}img_forecast_australia_#TYPE.png"
    const val IMG_FORECAST_USA = "${PATH}img_forecast_usa_#TYPE.png"
    /**
     * #INDEX works the same way: substituting 2 gives img_intro_2.png. IMG_BG_INTRO_V2 below has
     * no token and is used as written.
     */
    const val IMG_INTRO = "${PATH}img_intro_#INDEX.png"
    const val IMG_BTC_INTRO = "${PATH}img_btc_intro.png"
    const val IMG_BG_INTRO_V1 = "${PATH}img_bg_intro_v1_#INDEX.png"
    const val IMG_BG_INTRO = "${PATH}img_bg_intro_#INDEX.png"
    const val IMG_BG_INTRO_V2 = "${PATH}img_bg_intro.png"
}
