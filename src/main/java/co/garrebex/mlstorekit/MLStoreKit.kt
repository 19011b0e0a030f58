package co.garrebex.mlstorekit

import android.app.Activity
import co.garrebex.mlstorekit.model.MLPurchase
import co.garrebex.mlstorekit.model.PassPurchase
import co.garrebex.mlstorekit.model.StoreProduct
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow

/**
 * Store billing operations used by the app. [init] must run first; the listener hears about the
 * connection and about every purchase flow.
 */
interface MLStoreKit {
    suspend fun init(listener: MLStoreKitPurchaseListener)

    suspend fun queryProducts(subscriptionIds: List<String>, oneTimeIds: List<String>): List<StoreProduct>

    fun getAllProducts(): List<StoreProduct>

    suspend fun makePurchase(activity: Activity, productID: String, obfuscatedAccountId: String?)

    suspend fun consumePurchase(purchase: Purchase): Boolean

    suspend fun changePurchase(activity: Activity, newProductId: String)

    /**
     * True when the store returns an owned purchase.
     */
    suspend fun restorePurchases(): Boolean

    fun getLocalPastPurchases(): Flow<List<Purchase>>

    suspend fun queryPastPurchases(): List<PassPurchase>

    suspend fun validatePurchase(purchase: MLPurchase, productType: StoreProductType): Boolean

    suspend fun retryInit()
}
