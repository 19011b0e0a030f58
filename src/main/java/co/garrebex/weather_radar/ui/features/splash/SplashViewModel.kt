/*
 * Drives the splash screen: an InitSplash action runs app initialization on the IO dispatcher,
 * then shows the first app-open ad unless the user is premium, and posts an event that the event
 * handler turns into a loaded state. Success and failure both set isLoaded, and only failure sets
 * shouldFallbackRetry. A stored UUID is created in a separate coroutine without waiting for
 * initialization.
 */
package co.garrebex.weather_radar.ui.features.splash

import android.content.Context
import androidx.lifecycle.viewModelScope
import co.garrebex.mladkit.MLAdKit
import co.garrebex.mladkit_core.model.AdDisplayStatus
import co.garrebex.weather_radar.base.BaseViewModel
import co.garrebex.weather_radar.data.global.AppInitializer
import co.garrebex.weather_radar.data.local_storage.LocalStorage
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class SplashViewModel(
    private val appInitializer: AppInitializer,
    private val localStorage: LocalStorage,
) : BaseViewModel<SplashState, SplashEvent, SplashAction>() {
    override fun initState(): SplashState = SplashState()

    override fun onEventTriggered(event: SplashEvent) {
        when (event) {
            is SplashEvent.CompletedSplash -> {
                // shouldFallbackRetry is reset to false here, so a retry flag left by an earlier
                // failure does not survive a later success.
                setState(
                    viewState.value.copy(
                        isLoaded = true,
                        isFirstOpen = event.isFirstOpen,
                        shouldFallbackRetry = false
                    )
                )
            }

            is SplashEvent.Failed -> {
                // The Failed event built in initSplash always carries isFirstOpen = true, whatever
                // was stored.
                setState(
                    viewState.value.copy(
                        isLoaded = true,
                        isFirstOpen = event.isFirstOpen,
                        shouldFallbackRetry = true
                    )
                )
            }
        }
    }

    override fun processAction(action: SplashAction) {
        when (action) {
            is SplashAction.InitSplash -> {
                initSplash(action.context)
            }
        }
    }

    private fun createUUID() {
        viewModelScope.launch(Dispatchers.IO) {
            // A new random UUID is written only when the stored one is blank, so an existing ID is
            // kept across splashes.
            localStorage.getUUID().let { uid ->
                if (uid.isBlank()) {
                    localStorage.updateUUID(UUID.randomUUID().toString())
                }
            }
        }
    }

    private fun initSplash(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Read once before initialization, and the callbacks below use this value.
            val isFirstOpen = localStorage.isFirstOpen().first()

            appInitializer.init(
                onInitSuccess = {
                    viewModelScope.launch(Dispatchers.IO) {
                        // A flow that emits nothing gives null, which is treated like false, so
                        // the ad is still shown.
                        val isPremium = localStorage.isPremium().firstOrNull()
                        if (isPremium != true) {
                            // The ad call is switched to the main dispatcher, while the status
                            // callback can still post completion.
                            withContext(Dispatchers.Main) {
                                MLAdKit.forceShowFirstAppOpenAd { status ->
                                    when (status) {
                                        // Splash completes only once the ad is closed or failed to show.
                                        AdDisplayStatus.Opened -> {}
                                        AdDisplayStatus.Closed,
                                        AdDisplayStatus.Failed -> {
                                            postEvent(SplashEvent.CompletedSplash(isFirstOpen = isFirstOpen))
                                        }
                                    }
                                }
                            }
                        } else {
                            postEvent(SplashEvent.CompletedSplash(isFirstOpen = isFirstOpen))
                        }
                    }
                },
                onError = {
                    it.printStackTrace()
                    postEvent(SplashEvent.Failed(isFirstOpen = true))
                }, context = context
            )
        }

        // Launched alongside initialization, so the UUID write and initialization run
        // concurrently.
        createUUID()
    }
}
