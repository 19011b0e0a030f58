package co.garrebex.weather_radar.ui.features.menu

sealed class MenuAction {
    // isInit: the silent restore on entering the tab and after the result dialog; it shows no dialog.
    data class Restore(val isInit: Boolean = false) : MenuAction()
}
