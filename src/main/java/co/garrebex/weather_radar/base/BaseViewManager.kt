/*
 * Lets non-UI code request loading or dialog actions. Each call launches a coroutine on the main
 * dispatcher that emits into one shared flow, which observers collect through getBaseViewAction.
 */
package co.garrebex.weather_radar.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class BaseViewManager {
    /**
     * With no replay or buffer, actions emitted while nothing collects are dropped.
     */
    private val baseViewAction = MutableSharedFlow<BaseViewAction>()
    private val scope = CoroutineScope(Dispatchers.Main)

    fun getBaseViewAction(): MutableSharedFlow<BaseViewAction> {
        return baseViewAction
    }

    fun showLoading() {
        scope.launch { baseViewAction.emit(BaseViewAction.ShowLoading) }
    }

    fun hideLoading() {
        scope.launch { baseViewAction.emit(BaseViewAction.HideLoading) }
    }

    fun showDialog(msg: String) {
        scope.launch { baseViewAction.emit(BaseViewAction.ShowDialog(msg)) }
    }
}
