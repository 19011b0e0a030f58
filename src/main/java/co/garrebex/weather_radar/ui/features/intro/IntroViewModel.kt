/*
 * Runs the intro screen. processAction turns UI actions into either a Completed event or
 * local-storage writes: a permission-request flag, or the device location. onEventTriggered
 * handles the Completed event by marking the state complete.
 */
package co.garrebex.weather_radar.ui.features.intro

import androidx.lifecycle.viewModelScope
import co.garrebex.weather_radar.base.BaseViewModel
import co.garrebex.weather_radar.data.local_storage.LocalStorage
import co.garrebex.weather_radar.data.repository.LocationUserManager
import kotlinx.coroutines.launch

class IntroViewModel(
    private val localStore: LocalStorage,
    private val locationManager: LocationUserManager
) : BaseViewModel<IntroState, IntroEvent, IntroAction>() {
    override fun initState(): IntroState {
        return IntroState()
    }

    override fun onEventTriggered(event: IntroEvent) {
        when (event) {
            IntroEvent.Completed -> {
                // Copying the current state keeps any other fields and only sets isCompleted.
                setState(viewState.value.copy(isCompleted = true))
            }
        }
    }

    override fun processAction(action: IntroAction) {
        when(action) {
            IntroAction.Completed -> {
                postEvent(IntroEvent.Completed)
            }
            IntroAction.PermissionRequest -> {
                viewModelScope.launch {
                    // Launched in viewModelScope, so this storage write is tied to the ViewModel's
                    // lifetime.
                    localStore.updateRequestPermission(1)
                }
            }
            is IntroAction.GetCurrentLocation -> {
                locationManager.getCurrentUser(action.context) {
                    // A null location from the callback is ignored, leaving the stored location as
                    // it was.
                    it?.let { location ->
                        viewModelScope.launch {
                            localStore.updateCurrentLocation(location)
                        }
                    }
                }
            }
        }
    }
}
