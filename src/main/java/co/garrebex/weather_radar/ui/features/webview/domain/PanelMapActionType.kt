package co.garrebex.weather_radar.ui.features.webview.domain

/**
 * Actions of the map panel. The overlay ones carry the layer name passed to the map page's
 * overlay script; the others have none.
 */
enum class PanelMapActionType(val typeJsOverlay: String?) {
    Fire("fire"),
    Storm("storm"),
    Lightning("lightning"),
    Tornado("tornado"),
    Earthquake("earthquake"),
    Location(null),
    Notification(null),
    ChangeMap(null),
    Search(null)
}
