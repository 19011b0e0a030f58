package co.garrebex.weather_radar.data.global

import co.garrebex.mlstorekit.model.PassPurchase
import co.garrebex.weather_radar.data.remote_config.SubscriptionPackage
import com.android.billingclient.api.Purchase

/**
 * What the store answered: premium, the packages on offer, and the first past purchase.
 */
data class StorekitState(
    val isPremium: Boolean,
    val subscriptionPackages: List<SubscriptionPackage>,
    val passPurchase: PassPurchase?
) {
    /**
     * True once a past purchase is known.
     */
    val purchased: Boolean
        get() = passPurchase != null
}

sealed class StorekitEvent {
    data object Initializing : StorekitEvent()

    data class Initialized(val storekitState: StorekitState) : StorekitEvent()

    data class Purchased(val purchase: Purchase) : StorekitEvent()

    data object CancelPurchase : StorekitEvent()

    data object Failed : StorekitEvent()
}
