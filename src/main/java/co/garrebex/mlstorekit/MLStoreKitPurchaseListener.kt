package co.garrebex.mlstorekit

import com.android.billingclient.api.Purchase

interface MLStoreKitPurchaseListener {
    fun onStoreKitFailure(status: MLStoreKitStatus)

    fun onStoreBillingConnected(status: MLStoreKitStatus)

    fun onPurchaseSuccess(purchase: Purchase)

    fun onPurchaseFailure()

    fun onUserCancelled()
}
