/*
 * Holds the subscription screen's state: offered packages, an optional past purchase and display
 * flags, plus a derived package list that is recomputed on each read.
 */
package co.garrebex.weather_radar.ui.features.subscription

import co.garrebex.mlstorekit.model.PassPurchase
import co.garrebex.weather_radar.base.BaseState
import co.garrebex.weather_radar.data.remote_config.SubscriptionPackage

data class SubscriptionState(
    val subscriptionPackages: List<SubscriptionPackage> = listOf(),
    var pastPurchase: PassPurchase? = null,
    val purchased: Boolean = false,
    val showCloseButton: Boolean = false,
    val videoIndex: Int = 1
) : BaseState() {

    // Packages other than the product of the first past purchase
    private val managementSubPackage: List<SubscriptionPackage>
        get() = subscriptionPackages.filter {
            // With no past purchase, purchases or products, the right side is null, so every
            // package whose productId is non-null stays in the list.
            it.storePackage.productId != pastPurchase?.purchases?.firstOrNull()?.products?.firstOrNull()
        }
}
