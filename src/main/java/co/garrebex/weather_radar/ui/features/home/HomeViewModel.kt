package co.garrebex.weather_radar.ui.features.home

import androidx.lifecycle.viewModelScope
import co.garrebex.weather_radar.base.BaseViewModel
import co.garrebex.weather_radar.data.global.AdsManager
import co.garrebex.weather_radar.data.local_storage.LocalStorage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class HomeViewModel(
    private val localStorage: LocalStorage,
    private val adsManager: AdsManager
) : BaseViewModel<HomeState, HomeEvent, HomeAction>() {

    override fun initState() = HomeState()

    init {
        // Home waits for this value before it decides on the launch paywall.
        viewModelScope.launch {
            postEvent(HomeEvent.LoadedFirstOpen(localStorage.isFirstOpen().first()))
        }
    }

    override fun onEventTriggered(event: HomeEvent) {
        when (event) {
            is HomeEvent.LoadedFirstOpen -> {
                setState(viewState.value.copy(isFirstOpen = event.isFirstOpen))
            }
        }
    }

    override fun processAction(action: HomeAction) {
        when (action) {
            HomeAction.BottomTab -> viewModelScope.launch { adsManager.bottomTabClick() }
        }
    }
}
