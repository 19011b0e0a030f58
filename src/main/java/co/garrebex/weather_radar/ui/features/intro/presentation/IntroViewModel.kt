/*
 * Drives the intro flow: UI actions go to processAction, which posts an event, saves the current
 * location or records a permission request in LocalStorage. Completion takes two steps: the
 * Completed action posts an event, and handling that event in onEventTriggered copies the current
 * state with isCompleted set to true.
 */
package co.garrebex.weather_radar.ui.features.intro.presentation

import androidx.lifecycle.viewModelScope
import co.garrebex.weather_radar.base.BaseViewModel
import co.garrebex.weather_radar.data.local_storage.LocalStorage
import co.garrebex.weather_radar.model.usecase.ForecastUseCase
import kotlinx.coroutines.launch

class IntroViewModel(
    private val localStore: LocalStorage,
    private val forecastUseCase: ForecastUseCase
) : BaseViewModel<IntroState, IntroEvent, IntroAction>() {

    override fun initState() = IntroState()

    override fun onEventTriggered(event: IntroEvent) {
        when (event) {
            IntroEvent.Completed -> {
                setState(
                    viewState.value.copy(
                        isCompleted = true
                    )
                )
            }
        }
    }

    override fun processAction(action: IntroAction) {
        when (action) {
            IntroAction.Completed -> {
                postEvent(IntroEvent.Completed)
            }
            is IntroAction.GetCurrentLocation -> {
                // The location comes back through a callback and may be null; a null result is
                // dropped and nothing is stored.
                forecastUseCase.getCurrentUser { latLng ->
                    latLng?.let {
                        // The store call runs in a viewModelScope coroutine, so it is cancelled if
                        // the view model is cleared.
                        viewModelScope.launch {
                            localStore.updateCurrentLocation(it)
                        }
                    }
                }

            }
            IntroAction.PermissionRequest -> {
                // Only writes to storage; this action changes no state and posts no event.
                viewModelScope.launch {
                    localStore.updateRequestPermission(1)
                }
            }
        }

    }

}
