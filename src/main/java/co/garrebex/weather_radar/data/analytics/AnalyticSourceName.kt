/*
 * Holds the fixed source-name strings that record where an action started, such as app launch, a
 * user action, the forecast or the menu.
 */
package co.garrebex.weather_radar.data.analytics

object AnalyticSourceName {
    const val LAUNCH_APP = "LAUNCH_APP"
    const val USER_ACTION = "USER_ACTION"
    const val LIGHTENING = "LIGHTENING"
    const val HURRICANE = "HURRICANE"
    const val FORECAST = "FORECAST"
    const val HOUR_BY_HOUR = "HOUR_BY_HOUR"
    const val INTERVAL = "INTERVAL"
    const val INTERVAL_NEXT_DAY = "INTERVAL_NEXT_DAY"
    const val INDICATOR = "INDICATOR"
    const val FULL_ACCESS = "FULL_ACCESS"
    const val MENU = "MENU"
}
