/*
 * Serializable one-time price: amount in micros, display string, and currency code.
 */
package co.garrebex.mlstorekit.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
class StoreOneTimeOfferDetails(
    val priceAmountMicros: Long,
    val formattedPrice: String,
    val priceCurrencyCode: String
)
