/*
 * Drives the subscription screen by mirroring the store manager's packages and purchase status
 * into screen state, forwarding restore, purchase and change requests to that manager on the IO
 * dispatcher, and running timers for the close button and the background video. On construction it
 * reads the close-button countdown from remote config, seeds state from the manager's current
 * snapshot, starts the video cycle, and subscribes to the manager's event stream. Each event from
 * that stream is then applied to state through handleStorekitEvent. A purchase stores tracking
 * data with the manager before asking it to start the purchase.
 */
package co.garrebex.weather_radar.ui.features.subscription

import analytics.AnalyticsHub
import tracking.PurchaseTrackingDto
import androidx.lifecycle.viewModelScope
import co.garrebex.weather_radar.base.BaseViewModel
import co.garrebex.weather_radar.data.global.StorekitEvent
import co.garrebex.weather_radar.data.global.StorekitManager
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.LogHub

class SubscriptionViewModel(private val storekitManager: StorekitManager) : BaseViewModel<SubscriptionState, SubscriptionEvent, SubscriptionAction>() {

    private val TAG = "SubscriptionViewModel"
    /**
     * Set by the caller; when it is null, purchase tracking falls back to the "HOME" screen name
     * and the "LAUNCH_APP" source name.
     */
    var arg: SubscriptionArg? = null
    /**
     * Number of seconds the close button stays hidden; 3 is only a default, replaced in init by
     * the remote config value.
     */
    private var timeCountClose = 3
    override fun initState() = SubscriptionState()


    /**
     * Handles the single event type, ShowCloseButton, by copying its flag into a copy of the
     * current state.
     */
    override fun onEventTriggered(event: SubscriptionEvent) {
        when (event) {
            is SubscriptionEvent.ShowCloseButton -> setState(
                viewState.value.copy(showCloseButton = event.isShow)
            )
        }
    }

    override fun processAction(action: SubscriptionAction) {
        when (action) {
            is SubscriptionAction.Restore -> {
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        storekitManager.restorePurchases()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            is SubscriptionAction.Purchase -> {
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val storekitPackage = action.subscriptionPackage.storePackage
                        // Reads only the first offer and that offer's first pricing phase; either
                        // may be absent, which leaves price and currency null.
                        val storeOfferDetails = storekitPackage.subscriptionOfferDetails.firstOrNull()
                        val phase = storeOfferDetails?.pricingPhases?.firstOrNull()


                        val screenName = arg?.screenName ?: "HOME"
                        val sourceName = arg?.sourceName ?: "LAUNCH_APP"
                        val packageName = storekitPackage.productId
                        // The raw amount is converted to a Double with no scaling, and the same
                        // value is used for both price fields below.
                        val price = phase?.priceAmountMicros?.toDouble()
                        val currency = phase?.priceCurrencyCode
                        val trial = action.subscriptionPackage.actualTrialDays
                        val initialValue = phase?.priceAmountMicros?.toDouble()

                        // Tracking data goes to the manager before makePurchase is called, so that
                        // the data has been handed over before the purchase flow starts.
                        updatePurchaseTrackingDTO(PurchaseTrackingDto(
                            screenName = screenName,
                            sourceName = sourceName,
                            price = initialValue,
                            initialPrice = price,
                            currency = currency,
                            packageName = packageName,
                            trialDay = trial
                        ))

                        storekitManager.makePurchase(
                            action.activity,
                            storekitPackage.productId,
                            AnalyticsHub.gaid ?: ""
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            is SubscriptionAction.ChangePurchase -> {
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        storekitManager.changePurchase(
                            action.activity,
                            action.subscriptionPackage.storePackage.productId,
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Example: with timeCountClose = 3 there is a 1 s wait, then two rounds that each post
            // false and wait 1 s, so true is posted at about 3 s. With a value of 1 or less,
            // repeat runs zero times and the button shows after 1 s.
            SubscriptionAction.CounterCloseSubs -> {
                // Keeps the close button hidden for timeCountClose seconds, then shows it
                viewModelScope.launch {
                    delay(1000)
                    repeat(timeCountClose - 1) {
                        postEvent(SubscriptionEvent.ShowCloseButton(false))
                        delay(1000)
                    }
                    postEvent(SubscriptionEvent.ShowCloseButton(true))
                }

            }
        }
    }

    init {
        // Runs before any countdown can start, so CounterCloseSubs always uses the remote value.
        timeCountClose = RemoteConfigService.getTimeCountCloseSubs()
        // Seeds packages and purchase status from the manager's current snapshot, so the screen
        // has data before any Initialized event arrives.
        setState(
            viewState.value.copy(
                subscriptionPackages = storekitManager.storekitStateFlow.value.subscriptionPackages,
                purchased = storekitManager.storekitStateFlow.value.purchased
            )
        )
        countChangeVideo()
        viewModelScope.launch(Dispatchers.IO) {
            // collect suspends for as long as the flow keeps emitting; the log line after it runs
            // only if the flow completes.
            storekitManager.storekitEventFlow.collect { storekitEvent ->
                LogHub.v(TAG).v("%s", storekitEvent)
                handleStorekitEvent(storekitEvent)
            }
            LogHub.v(TAG).v("storekit events ended")
        }
        LogHub.v(TAG).v("init")
    }

    // Cycles the video index through 1..3 every 5 seconds
    private fun countChangeVideo(){
        viewModelScope.launch {
            var count = 1
            delay(5000)
            // Produces the sequence 2, 3, 1, 2, … with one change every 5 s, and loops until
            // viewModelScope is cancelled when the ViewModel is cleared.
            while (true) {
                count ++
                if(count > 3){
                    count = 1
                }
                setState(viewState.value.copy(videoIndex = count))
                delay(5000)
            }
        }
    }

    private fun handleStorekitEvent(storekitEvent: StorekitEvent) {
        // Each event is handled in its own coroutine on the main dispatcher, so its state update
        // runs on the same thread as the other writers of the screen state.
        viewModelScope.launch(Dispatchers.Main) {
            when (storekitEvent) {
                is StorekitEvent.Initialized -> onStoreReady(storekitEvent)
                is StorekitEvent.Purchased -> onPurchaseSuccess(storekitEvent)
                is StorekitEvent.CancelPurchase -> onUserCancelled()
                is StorekitEvent.Failed -> onStoreKitFailure()
                is StorekitEvent.Initializing -> {}
            }
        }
    }

    private fun onStoreReady(initedState: StorekitEvent.Initialized) = setState(
        viewState.value.copy(
            subscriptionPackages = initedState.storekitState.subscriptionPackages
        )
    )


    /**
     * Takes the purchased value from the manager's state flow, not from the event argument.
     */
    private fun onPurchaseSuccess(purchaseState: StorekitEvent.Purchased) =
        setState(
        viewState.value.copy(purchased = storekitManager.storekitStateFlow.value.purchased)
        )


    private fun onUserCancelled() {

    }

    private fun onStoreKitFailure() {

    }


    private fun updatePurchaseTrackingDTO(purchaseTrackingDTO: PurchaseTrackingDto){
        storekitManager.updateTrackingDTO(purchaseTrackingDTO)
    }

    /**
     * Sets the manager's premium flag directly on the IO dispatcher, without going through any
     * purchase.
     */
    fun updateDebugPremium(updatePremium: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            storekitManager.setPremium(updatePremium)
        }
    }
}
