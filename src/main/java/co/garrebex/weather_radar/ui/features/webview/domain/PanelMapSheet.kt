package co.garrebex.weather_radar.ui.features.webview.domain

/**
 * The bottom sheet a panel button opens, or null for the buttons that act on the map itself.
 */
fun PanelMapActionType.getSheetType(): BottomSheetType? = when (this) {
    PanelMapActionType.ChangeMap -> BottomSheetType.ChangeMap
    PanelMapActionType.Search -> BottomSheetType.Search
    PanelMapActionType.Notification -> BottomSheetType.Notification
    else -> null
}
