package tracking

import kotlinx.serialization.Serializable

/**
 * Where a purchase flow started and what it offered; sent with every purchase event.
 * Prices are in micros as the store gives them.
 */
@Serializable
data class PurchaseTrackingDto(
    val screenName: String = "",
    val sourceName: String = "",
    val price: Double? = null,
    val initialPrice: Double? = null,
    val currency: String? = null,
    val packageName: String = "",
    val trialDay: Int? = null,
) {
    val daysTrial: Int
        get() = trialDay ?: 0
}
