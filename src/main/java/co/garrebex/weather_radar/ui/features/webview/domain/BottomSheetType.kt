package co.garrebex.weather_radar.ui.features.webview.domain

/**
 * The bottom sheets Home hosts. The Map and Forecast tabs ask Home to open one of them.
 */
enum class BottomSheetType {
    Search,
    ChangeMap,
    Notification,
    ChangeBackground
}
