/*
 * Serializable record of one subscription offer: its base plan, an offer id that may be null, a
 * token, pricing phases and tags.
 */
package co.garrebex.mlstorekit.model

import kotlinx.serialization.Serializable

@Serializable
class StoreSubscriptionOfferDetails(
    val basePlanId: String,
    val offerId: String?,
    val offerToken: String,
    val pricingPhases: List<StorePricingPhase>,
    val offerTags: List<String>
)
