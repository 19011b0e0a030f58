/*
 * Holds the fixed event-name strings that AnalyticHelper passes to the tracking hub. Two names
 * contain placeholders, #STEP and #NAME, which the helper replaces before sending, so those two
 * are never sent as written.
 */
package co.garrebex.weather_radar.data.analytics

object AnalyticEvent {
    const val LIGHTENING = "lightening"
    const val HURRICANE = "hurricane"
    const val PRECIPITATION_CHART = "precipitation_chart"
    const val OVER_MAP_ALERT = "over_map_alert"

    //User Action
    const val SELECT_MAP = "select_map"
    const val SELECT_FORECAST_DAY = "select_forecast_day"
    const val SELECT_HOUR_BY_HOUR = "select_hour_by_hour"
    const val SEARCH_LOCATION = "search_location"
    const val FAVORITE_LOCATION = "favorite_location"
    const val SHARE_APP = "share_location"
    const val SELECT_TOASTER = "select_toaster"
    const val AI_CHAT = "ai_chat"
    const val RATING = "rating"

    //INTRO
    const val CONSENT_AD = "consent_ad"
    /**
     * eventIntroSellect replaces #STEP with the zero-based index plus one, so index 0 gives
     * intro_step_1.
     */
    const val INTRO_STEP = "intro_step_#STEP"
    const val INTRO_SKIP = "intro_skip"
    const val INTRO_SUBS = "intro_subs"

    //PERMISSION_REQUEST
    const val PERMISSION_REQUEST = "permission_request"

    //SELECT_INTERVAL
    const val SELECT_INTERVAL = "select_interval"

    //SELECT_INDICATOR_MENU
    const val SELECT_INDICATOR = "select_#NAME"
}
