/*
 * Wraps a Play Billing Purchase as its raw JSON and signature, which are the only two values
 * serialized. Every @Transient property is filled at construction by building a fresh Purchase
 * from those two strings, so the JSON is parsed once per property. The same happens when an
 * instance is deserialized. If the JSON cannot be parsed, construction fails.
 */
package co.garrebex.mlstorekit.model

import androidx.annotation.Keep
import com.android.billingclient.api.AccountIdentifiers
import com.android.billingclient.api.Purchase
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Keep
@Serializable
class MLPurchase(private val jsonData: String, val signature: String) {
    constructor(purchase: Purchase) : this(purchase.originalJson, purchase.signature)

    @Transient
    val purchaseToken: String = toPurchase().purchaseToken

    @Transient
    val purchaseState: Int = toPurchase().purchaseState

    @Transient
    val packageName: String = toPurchase().packageName

    @Transient
    val productIds: List<String> = toPurchase().products

    @Transient
    val accountIdentifiers: AccountIdentifiers? = toPurchase().accountIdentifiers

    @Transient
    val orderId: String? = toPurchase().orderId

    @Transient
    val quantity: Int = toPurchase().quantity

    @Transient
    val developerPayload: String = toPurchase().developerPayload

    @Transient
    val originalJson: String = toPurchase().originalJson

    @Transient
    val purchaseTime: Long = toPurchase().purchaseTime

    @Transient
    val isAcknowledged: Boolean = toPurchase().isAcknowledged

    @Transient
    val isAutoRenewing: Boolean = toPurchase().isAutoRenewing

    /**
     * This builds a new Purchase on each call from the stored JSON and signature, and no instance
     * is cached.
     */
    internal fun toPurchase(): Purchase = Purchase(jsonData, signature)
}
