package co.garrebex.weather_radar.base

/**
 * What BaseView draws over the screen: nothing, a loader, or an error dialog.
 */
sealed class ViewStatus {
    data object Idle : ViewStatus()
    data object Loading : ViewStatus()
    data class Error(val message: String) : ViewStatus()
}

data class BaseViewStatus(val viewStatus: ViewStatus = ViewStatus.Idle)
