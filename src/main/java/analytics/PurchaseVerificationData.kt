package analytics

import kotlinx.serialization.Serializable

/**
 * The fields of a store purchase's original JSON that tracking reads.
 */
@Serializable
data class PurchaseVerificationData(
    val orderId: String = "",
    val packageName: String = "",
    val productId: String = "",
    val purchaseTime: Long = 0,
    val purchaseToken: String? = null,
)
