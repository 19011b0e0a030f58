/*
 * Serializable product record that pairs identity and text fields with the product's subscription
 * offers and optional one-time offer.
 */
package co.garrebex.mlstorekit.model

import androidx.annotation.Keep
import co.garrebex.mlstorekit.StoreProductType
import kotlinx.serialization.Serializable

/**
 * productType and both offer fields have no default, so callers must pass them;
 * oneTimeOfferDetails may be null.
 */
@Keep
@Serializable
class StoreProduct(
    val name: String = "",
    val productType: StoreProductType,
    val productId: String = "",
    val title: String = "",
    val description: String = "",
    
    val subscriptionOfferDetails: List<StoreSubscriptionOfferDetails>,
    
    val oneTimeOfferDetails: StoreOneTimeOfferDetails?
)
