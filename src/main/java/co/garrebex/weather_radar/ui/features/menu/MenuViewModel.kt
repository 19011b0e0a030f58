package co.garrebex.weather_radar.ui.features.menu

import androidx.lifecycle.viewModelScope
import co.garrebex.weather_radar.base.BaseViewModel
import co.garrebex.weather_radar.data.global.StorekitManager
import kotlinx.coroutines.launch

class MenuViewModel(private val storekitManager: StorekitManager) :
    BaseViewModel<MenuState, Unit, MenuAction>() {

    override fun initState() = MenuState()

    override fun onEventTriggered(event: Unit) {}

    override fun processAction(action: MenuAction) {
        when (action) {
            is MenuAction.Restore -> viewModelScope.launch {
                // A failed restore counts as no purchase.
                val restored = runCatching { storekitManager.restorePurchases() }.getOrDefault(false)
                setState(viewState.value.copy(restoreDone = if (action.isInit) null else restored))
            }
        }
    }
}
