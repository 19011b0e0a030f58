/*
 * Holds the fixed screen-name strings, for example for the screen_name parameter of overMapAlert.
 */
package co.garrebex.weather_radar.data.analytics

object AnalyticScreenName {
    const val INTRO = "INTRO"
    const val HOME = "HOME"
    const val FORECAST = "FORECAST"
    const val SUBSCRIPTION = "SUBSCRIPTION"
    const val REMOVE_ADS = "REMOVE_ADS"
    const val AI_CHAT = "AI_CHAT"
    const val MENU = "MENU"
    const val LIST_MAP = "LIST_MAP"
}
