/*
 * Wraps the Play Billing client behind the MLStoreKit interface. init stores the caller's listener
 * and starts the connection. A successful setup marks status ready, notifies the listener and
 * syncs past purchases in the background. queryProducts fills a shared product-details set that
 * makePurchase and changePurchase look up by id, so it has to run before either one can launch a
 * billing flow. Purchase results arrive in purchasesUpdatedListener, which acknowledges them and
 * reports to the listener on the main thread. queryPastPurchases acknowledges what the store
 * returns and writes it to the local storage that getLocalPastPurchases exposes.
 */
package co.garrebex.mlstorekit.playstore

import android.app.Activity
import android.content.Context
import co.garrebex.mlstorekit.MLStoreKit
import co.garrebex.mlstorekit.MLStoreKitPurchaseListener
import co.garrebex.mlstorekit.MLStoreKitStatus
import co.garrebex.mlstorekit.StoreProductType
import co.garrebex.mlstorekit.model.MLPurchase
import co.garrebex.mlstorekit.model.PassPurchase
import co.garrebex.mlstorekit.model.PurchaseException
import co.garrebex.mlstorekit.model.StoreProduct
import co.garrebex.mlstorekit.model.storage.MLStoreKitStorage
import co.garrebex.mlstorekit.model.toStoreProduct
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * GooglePlayBilling wrapper
 *
 * [MLStoreKitImpl] manages billing operations, including retrieving product details and handling purchases.
 */
internal class MLStoreKitImpl(
    private val context: Context
) : MLStoreKit {
    /**
     * Receives the connection and purchase callbacks. It is null until init runs, so the safe
     * calls drop any event that arrives before then.
     */
    private var listener: MLStoreKitPurchaseListener? = null

    /**
     * Holds the connection state handed to the listener. connectionListener marks it ready on a
     * successful setup and gives it an error message on a failed setup or a disconnect.
     */
    val status: MLStoreKitStatus = MLStoreKitStatus()

    /**
     * Holds the details cached by queryProducts. The LinkedHashSet keeps insertion order, so
     * getAllProducts lists results in the order they were added. init clears it.
     */
    private val _productDetailSet: MutableSet<ProductDetails> = LinkedHashSet()

    /**
     * Runs background work started from the billing callbacks on the IO dispatcher. Nothing in
     * this class cancels it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Handles every purchase flow result. It is passed to the builder below, so it must be
     * declared before billingClient, or the property initializer would read it while still null.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // An OK result with a null or empty list does nothing, so the listener gets no
                // callback in that case.
                if (purchases != null && purchases.isNotEmpty()) {
                    coroutineScope.launch {
                        purchases.forEach { purchase ->
                            Timber.tag(TAG).i("%s", purchase.toString())

                            // Runs before the state check, so every unacknowledged purchase in the
                            // batch is acknowledged here. The Boolean result of this call is
                            // discarded.
                            if (!purchase.isAcknowledged) {
                                acknowledgePurchase(purchase.purchaseToken)
                            }

                            // Only PURCHASED entries reach the listener. A purchase in any other
                            // state produces no callback from this branch.
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                // isValid is true when the Purchase object reports itself already
                                // acknowledged. Otherwise it is the OK check of a fresh
                                // acknowledge call.
                                val isValid = handlePurchase(purchase)
                                // Switches to the main thread because this coroutine runs on IO.
                                withContext(Dispatchers.Main) {
                                    if (isValid) {
                                        listener?.onPurchaseSuccess(purchase)
                                    } else {
                                        listener?.onPurchaseFailure()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A cancellation is reported directly on the callback thread, without going through
            // the coroutine scope.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Timber.tag(TAG).d("onUserCancelled")

                listener?.onUserCancelled()
            }

            else -> {
                // Any other response code, ITEM_ALREADY_OWNED included, is logged and reported as
                // a plain failure with no code.
                Timber.tag(TAG).e("%s", billingResult.responseCode)

                listener?.onPurchaseFailure()
            }
        }
    }

    /**
     * init and retryInit pass this to startConnection. It is the only place where status changes.
     */
    private val connectionListener: BillingClientStateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Timber.tag(TAG).d("onBillingSetupFinished")
                // Status is set before the listener is notified, so the listener sees it as ready.
                status.setReadyToUse()
                listener?.onStoreBillingConnected(status)

                // The sync runs after the notification and off the callback, so the listener is
                // not kept waiting on the two purchase queries.
                coroutineScope.launch {
                    queryPastPurchases()
                }
            } else {
                Timber.tag(TAG).d("onBillingSetupFinished")

                // Every non-OK setup code ends here with a fixed message. The response code itself
                // is not passed on.
                status.setErrorMsg("Failed to setup billing services")
                listener?.onStoreKitFailure(status)
            }
        }

        // Nothing reconnects automatically. The caller can use retryInit, which restarts the
        // connection depending on status.isValid.
        override fun onBillingServiceDisconnected() {
            Timber.tag(TAG).d("onBillingServiceDisconnected")
            status.setErrorMsg("Lose connection to billing services")
            listener?.onStoreKitFailure(status)
        }
    }

    /**
     * Pending purchases are enabled, so purchasesUpdatedListener can receive purchases that are
     * not yet PURCHASED.
     */
    private val billingClient: BillingClient = BillingClient
        .newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()

    /**
     * queryPastPurchases writes to this store and getLocalPastPurchases reads from it.
     */
    private val storage = MLStoreKitStorage(context)

    /**
     * Call this first. It sets the listener, clears cached details and starts the connection. The
     * outcome arrives later through connectionListener, not on return.
     */
    override suspend fun init(listener: MLStoreKitPurchaseListener) {
        this.listener = listener
        _productDetailSet.clear()
        billingClient.startConnection(connectionListener)
    }

    override suspend fun queryProducts(
        subscriptionIds: List<String>,
        oneTimeIds: List<String>
    ): List<StoreProduct> {
        // With no ids at all, it returns an empty list without touching the billing client.
        if (subscriptionIds.size + oneTimeIds.size == 0) {
            Timber.tag(TAG).d("queryProducts")
            return emptyList()
        }

        val products = mutableListOf<StoreProduct>()

        if (subscriptionIds.isNotEmpty()) {
            val subParams: QueryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        subscriptionIds.map {
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(it)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        }
                    )
                    .build()

            val subProductDetailsResult = withContext(Dispatchers.IO) {
                billingClient.queryProductDetails(subParams)
            }

            Timber.tag(TAG).d("%s", subProductDetailsResult.productDetailsList?.map { it.productId }.toString())

            // A null details list adds nothing. Ids the store does not return are simply missing,
            // so if two ids are requested and one is unknown, one product comes back.
            subProductDetailsResult.productDetailsList?.let { productDetailsList ->
                _productDetailSet.addAll(productDetailsList)
                products.addAll(productDetailsList.map { it.toStoreProduct() })
            }
        }

        // When only subscription ids are given, the one-time query is skipped.
        if (oneTimeIds.isEmpty()) return products

        // Repeats the steps above with the INAPP type and appends after the subscriptions. For
        // example, ids [s1] and [o1] yield s1 and then o1.
        val oneTimeParams: QueryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    oneTimeIds.map {
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(it)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    }
                )
                .build()

        val oneTimeProductDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(oneTimeParams)
        }

        Timber.tag(TAG).d("%s", oneTimeProductDetailsResult.productDetailsList?.map { it.productId }.toString())

        oneTimeProductDetailsResult.productDetailsList?.let { productDetailsList ->
            _productDetailSet.addAll(productDetailsList)
            products.addAll(productDetailsList.map { it.toStoreProduct() })
        }

        return products
    }

    /**
     * Built from the cache rather than the store, so it is empty until queryProducts succeeds
     * after the latest init.
     */
    override fun getAllProducts(): List<StoreProduct> {
        return _productDetailSet.map { it.toStoreProduct() }
    }

    override suspend fun makePurchase(activity: Activity, productID: String, obfuscatedAccountId: String?) {
        // Throws if this id was not cached by queryProducts since the last init.
        val productDetails = _productDetailSet.firstOrNull { it.productId == productID }
            ?: throw PurchaseException("$productID not found or function queryProducts wasn't called")

        // A subscription uses its first offer's token. One-time products, and subscriptions
        // without offers, launch without a token.
        val offerToken = when (productDetails.productType) {
            BillingClient.ProductType.SUBS -> {
                productDetails.subscriptionOfferDetails
                    ?.firstOrNull()
                    ?.offerToken
            }
            else -> null
        }

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .apply { offerToken?.let { setOfferToken(offerToken) } }
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .apply { obfuscatedAccountId?.let { setObfuscatedAccountId(it) } }
            .build()

        // The launch result is not returned. The outcome arrives through purchasesUpdatedListener.
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    override suspend fun consumePurchase(purchase: Purchase): Boolean {
        val consumeParams = ConsumeParams
            .newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val consumeResult = billingClient.consumePurchase(consumeParams)
        // Returns true only for OK. Any other code returns false without notifying the listener.
        return if (consumeResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            true
        } else {
            false
        }
    }

    override suspend fun changePurchase(activity: Activity, newProductId: String) {
        withContext(Dispatchers.IO) {
            // Current subscriptions are fetched from the store, not from local storage. The method
            // throws when there are none.
            val oldPurchases = billingClient.queryPurchasesAsync(
                QueryPurchasesParams
                    .newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            ).purchasesList

            if (oldPurchases.isEmpty()) throw PurchaseException("Old purchase not found to process")

            // The new product must already be in the cache from queryProducts.
            val productDetails = _productDetailSet.firstOrNull { it.productId == newProductId }
                ?: throw PurchaseException("$newProductId not found or function queryProducts wasn't called")

            val offerToken = when (productDetails.productType) {
                BillingClient.ProductType.SUBS -> {
                    productDetails.subscriptionOfferDetails
                        ?.firstOrNull()
                        ?.offerToken
                }
                else -> null
            }

            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .apply { offerToken?.let { setOfferToken(offerToken) } }
                    .build()
            )

            val billingFlowParams = BillingFlowParams
                .newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams
                        .newBuilder()
                        .setOldPurchaseToken(oldPurchases.first().purchaseToken)
                        .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                        .build()
                )
                .build()

            billingClient.launchBillingFlow(activity, billingFlowParams)
        }
    }

    override suspend fun restorePurchases(): Boolean {
        // Runs the full sync, which also acknowledges and stores purchases. It returns true when
        // either list is non-empty, checking subscriptions first and logging the first match.
        val passPurchases = queryPastPurchases()
        val passPurchase = passPurchases.firstOrNull { it.purchases.isNotEmpty() }
        if (passPurchase != null) {
            val productType = passPurchase.productType
            Timber.tag(TAG).i("%s %s", passPurchase.purchases.first().originalJson, productType.toString())
        } else {
            Timber.tag(TAG).i("restorePurchases")
        }

        return passPurchase != null
    }

    override fun getLocalPastPurchases(): Flow<List<Purchase>> {
        return storage.getPastPurchases()
    }

    /**
     * Queries subscriptions and then one-time purchases, one after the other. The returned list
     * always has two entries, with subscriptions first.
     */
    override suspend fun queryPastPurchases(): List<PassPurchase> {
        val subParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        val inAppParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        val subPurchasesResult = withContext(Dispatchers.IO) {
            billingClient.queryPurchasesAsync(subParams)
        }

        val iapPurchasesResult = withContext(Dispatchers.IO) {
            billingClient.queryPurchasesAsync(inAppParams)
        }

        // These lists hold whatever the store returned, acknowledged or not. The loop below
        // acknowledges the rest and ignores each result.
        val allAcknowledgedPurchases = listOf(
            PassPurchase(StoreProductType.SUBSCRIPTION, subPurchasesResult.purchasesList),
            PassPurchase(StoreProductType.ONETIME, iapPurchasesResult.purchasesList)
        )

        allAcknowledgedPurchases.forEach {
            it.purchases.forEach { purchase ->
                if (!purchase.isAcknowledged) {
                    acknowledgePurchase(purchase.purchaseToken)
                }
            }
            // Called once per type, subscriptions first, with the list exactly as the store
            // returned it, even when it is empty.
            storage.setPastPurchases(it.purchases)
        }

        return allAcknowledgedPurchases
    }

    /**
     * Returns true for an already acknowledged purchase. Otherwise it returns the outcome of
     * acknowledging it now.
     */
    private suspend fun handlePurchase(purchase: Purchase): Boolean {
        if (!purchase.isAcknowledged) {
            return acknowledgePurchase(purchase.purchaseToken)
        }

        return true
    }

    /**
     * Returns true only when the store answers OK. Any other code yields false without logging.
     */
    private suspend fun acknowledgePurchase(purchaseToken: String): Boolean {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(purchaseToken)

        val acknowledgePurchaseResult = withContext(Dispatchers.IO) {
            billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
        }
        return acknowledgePurchaseResult.responseCode == BillingClient.BillingResponseCode.OK
    }

    override suspend fun validatePurchase(purchase: MLPurchase, productType: StoreProductType): Boolean {
        return true
    }

    /**
     * When status.isValid holds, it only resyncs past purchases. Otherwise it restarts the
     * connection, and a successful setup then syncs purchases on its own.
     */
    override suspend fun retryInit() {
        if (status.isValid) {
            queryPastPurchases()
        } else {
            billingClient.startConnection(connectionListener)
        }
    }

    companion object {
        /**
         * Tag used by every Timber call in this class.
         */
        private const val TAG = "MLStoreKit"
    }
}
