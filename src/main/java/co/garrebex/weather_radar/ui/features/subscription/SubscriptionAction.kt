package co.garrebex.weather_radar.ui.features.subscription

import android.app.Activity
import co.garrebex.weather_radar.data.remote_config.SubscriptionPackage

sealed class SubscriptionAction {
    data object Restore : SubscriptionAction()

    // The purchase flow needs the activity it is launched from.
    data class Purchase(val activity: Activity, val subscriptionPackage: SubscriptionPackage) : SubscriptionAction()

    data class ChangePurchase(val activity: Activity, val subscriptionPackage: SubscriptionPackage) : SubscriptionAction()

    // Starts the countdown after which the close button shows.
    data object CounterCloseSubs : SubscriptionAction()
}
