package tracking

import android.os.Bundle

/**
 * A finished store purchase as the trackers receive it. [receipt] is the purchase signature and
 * [orderId] the purchase's original JSON.
 */
data class PurchaseRequest(
    val receipt: String,
    val orderId: String,
    val price: Double,
    val currency: String,
    val fullPrice: String,
    val productId: String,
    val freeTrial: Boolean,
) {
    val signature: String
        get() = receipt

    val purchaseJson: String
        get() = orderId

    val purchaseData: String
        get() = orderId

    val localizedPrice: String
        get() = fullPrice

    val isoCurrencyCode: String
        get() = currency

    /**
     * freeTrial is set for every package that is not a lifetime one, that is for subscriptions.
     */
    val isSubscription: Boolean
        get() = freeTrial

    fun toBundle(): Bundle = Bundle().apply {
        putString("product_id", productId)
        putDouble("price", price)
        putString("currency", currency)
        putString("full_price", fullPrice)
        putBoolean("free_trial", freeTrial)
    }
}
