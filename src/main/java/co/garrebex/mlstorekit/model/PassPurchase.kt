/*
 * Groups the billing purchases that share one store product type.
 */
package co.garrebex.mlstorekit.model

import androidx.annotation.Keep
import co.garrebex.mlstorekit.StoreProductType
import com.android.billingclient.api.Purchase

@Keep
data class PassPurchase(
    val productType: StoreProductType,
    val purchases: List<Purchase>
)
