/*
 * UI commands that BaseViewManager emits: toggle loading or show a message.
 */
package co.garrebex.weather_radar.base

sealed class BaseViewAction {
    data object ShowLoading : BaseViewAction()
    data object HideLoading : BaseViewAction()
    class ShowDialog(val msg: String) : BaseViewAction()
}
