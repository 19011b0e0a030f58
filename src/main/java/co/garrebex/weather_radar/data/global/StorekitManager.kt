/*
 * Wraps an MLStoreKit billing instance to expose premium status and purchasable subscription
 * packages, and to record purchase analytics. init registers the listener. Once billing connects,
 * it queries products whose ids come from RemoteConfigService, restores past purchases, merges
 * active remote-config entries with matching store products, and publishes the result as
 * StorekitState before emitting Initialized on a separate event flow. Listener callbacks push
 * purchase outcomes onto the event flow and send analytics carrying the last PurchaseTrackingDto
 * set through updateTrackingDTO. storekitState is the one mutable copy; each change replaces it
 * and then pushes it into stateFlow, so getState and the flow agree.
 */
package co.garrebex.weather_radar.data.global

import tracking.PurchaseTrackingDto

import android.app.Activity
import android.content.Context

import co.garrebex.mladkit.MLAdKit
import co.garrebex.mlstorekit.MLStoreKit
import co.garrebex.mlstorekit.MLStoreKitPurchaseListener
import co.garrebex.mlstorekit.MLStoreKitStatus
import co.garrebex.mlstorekit.model.PassPurchase
import co.garrebex.mlstorekit.model.StoreProduct
import co.garrebex.weather_radar.data.analytics.AnalyticHelper
import co.garrebex.weather_radar.data.local_storage.LocalStorage
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import co.garrebex.weather_radar.data.remote_config.RemoteConfigSubscription
import co.garrebex.weather_radar.data.remote_config.SubscriptionPackage



import tracking.PurchaseRequest

import com.android.billingclient.api.Purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import kotlin.math.pow
import timber.log.Timber

class StorekitManager(
    private val context: Context,
    private val mlStorage: LocalStorage,
    private val mlStoreKit: MLStoreKit
) {
    /**
     * Listener callbacks launch suspend work here on IO threads, so they return to the billing
     * library without waiting.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private var storekitState = StorekitState(false, emptyList(), null)
    private var obfuscatedAccountId: String = ""
    private val stateFlow = MutableStateFlow(storekitState)
    val storekitStateFlow = stateFlow.asStateFlow()
    /**
     * A StateFlow keeps only the latest event and drops a value equal to the current one, so two
     * Failed events in a row reach collectors once, and late collectors see only the most recent
     * event.
     */
    private val storeEventFlow = MutableStateFlow<StorekitEvent>(StorekitEvent.Initializing)
    val storekitEventFlow = storeEventFlow.asStateFlow()
    private var purchaseTrackingDTO: PurchaseTrackingDto = PurchaseTrackingDto()

    private val storekitListener = object : MLStoreKitPurchaseListener {
        override fun onStoreKitFailure(status: MLStoreKitStatus) {
            Timber.tag(TAG).v("%s", status.errMsg)
            storeEventFlow.update {
                StorekitEvent.Failed
            }
        }

        override fun onStoreBillingConnected(status: MLStoreKitStatus) {
            Timber.tag(TAG).v("%s", status.isValid)
            if (status.isValid) {
                // Initialized is emitted only after handleMergePackages has replaced
                // storekitState, so the event carries the merged packages and premium flag.
                ioScope.launch {
                    Timber.tag(TAG).v("%s", RemoteConfigService.getProductIds().subscriptions.toString())
                    mlStoreKit.queryProducts(
                        RemoteConfigService.getProductIds().subscriptions,
                        RemoteConfigService.getProductIds().iaps
                    ).let {
                        handleMergePackages(it)
                    }
                    storeEventFlow.update {
                        StorekitEvent.Initialized(storekitState)
                    }
                }
            } else {
                storeEventFlow.update {
                    StorekitEvent.Failed
                }
            }
        }

        override fun onPurchaseSuccess(purchase: Purchase) {
            Timber.tag(TAG).v("%s", purchase.originalJson)
            // The Purchased event below is set without waiting for this coroutine, so collectors
            // may see it before isPremium turns true in the state flow.
            ioScope.launch {
                handlePurchaseSuccess(isPremium = true)
                sendTrackingPurchaseSuccess(purchase)
            }
            storeEventFlow.update {
                StorekitEvent.Purchased(purchase)
            }
        }

        override fun onPurchaseFailure() {
            Timber.tag(TAG).v("onPurchaseFailure")
            sendTrackingPurchaseFailed()
            storeEventFlow.update {
                StorekitEvent.Failed
            }
        }

        override fun onUserCancelled() {
            Timber.tag(TAG).v("onUserCancelled")
            sendTrackingPurchaseCancel()
            storeEventFlow.update {
                StorekitEvent.CancelPurchase
            }
        }

    }

    /**
     * Every later start, success, failure and cancel analytics event uses this DTO until it is
     * replaced.
     */
    fun updateTrackingDTO(purchaseTrackingDTO: PurchaseTrackingDto) {
        this.purchaseTrackingDTO = purchaseTrackingDTO;
    }

    suspend fun init() {
        mlStoreKit.init(storekitListener)
    }

    /**
     * On true it persists premium and records the first past purchase; on false the stored flag is
     * left as it was.
     */
    suspend fun restorePurchases(): Boolean {
        return mlStoreKit.restorePurchases().also {
            if (it) {
                handlePurchaseSuccess(isPremium = true)
            }
        }
    }

    private suspend fun handleMergePackages(productDetails: List<StoreProduct>) {
        // The restore result is passed through in both cases, so a false restore writes
        // non-premium to local storage; the same result then sets isPremium in the state below.
        val isPremium = mlStoreKit.restorePurchases().also { success ->
            handlePurchaseSuccess(success)
        }
        Timber.tag(TAG).v("%s", productDetails.map {
            it.name
        }.toString())
        val mergeSubscriptionPkg = mergePackage(
            RemoteConfigService.getSubscriptionPackages(),
            productDetails
        )

        storekitState = storekitState.copy(
            isPremium = isPremium,
            subscriptionPackages = mergeSubscriptionPkg
        )
        stateFlow.update {
            storekitState
        }
    }

    suspend fun setPremium(newValue: Boolean) {
        mlStorage.updatePremium(newValue)
        storekitState = storekitState.copy(isPremium = newValue)
        stateFlow.update {
            storekitState
        }
    }

    /**
     * The flag is always persisted, but only true updates the in-memory state, fetches past
     * purchases and unregisters the app-open ad on the main dispatcher; false leaves
     * storekitState.isPremium untouched.
     */
    private suspend fun handlePurchaseSuccess(isPremium: Boolean) {
        mlStorage.updatePremium(isPremium)
        if (isPremium) {
            ioScope.launch(Dispatchers.Main) {
                MLAdKit.unregisterBackgroundAppOpenAd()
            }
            storekitState =
                storekitState.copy(isPremium = true, passPurchase = getPastPurchases().firstOrNull())
            stateFlow.update {
                storekitState
            }
        }
    }

    /**
     * Remote entries are walked by ascending order, and those with isActive false or null are
     * skipped; for example, active entries "yearly" (order 2) and "monthly" (order 1) with only
     * "monthly" in the store give a single monthly package. When store ids repeat, the first match
     * wins.
     */
    private fun mergePackage(
        remotes: List<RemoteConfigSubscription>,
        stores: List<StoreProduct>
    ): List<SubscriptionPackage> {
        val pkgs = arrayListOf<SubscriptionPackage>()
        remotes.sortedBy { it.order }.forEach { remote ->
            if (remote.isActive == true) {
                val store =
                    stores.firstOrNull { store -> store.productId == remote.productId }
                store?.let { storeProduct ->
                    pkgs.add(
                        SubscriptionPackage(
                            storePackage = storeProduct,
                            remotePackage = remote,
                        )
                    )
                }
            }
        }
        return pkgs
    }

    suspend fun getPastPurchases(): List<PassPurchase> {
        return mlStoreKit.queryPastPurchases()
    }

    suspend fun changePurchase(activity: Activity, productId: String) {
        mlStoreKit.changePurchase(activity, productId)
    }

    /**
     * The start event is sent once makePurchase returns; the outcome arrives later through the
     * listener callbacks.
     */
    suspend fun makePurchase(activity: Activity, productId: String, obfuscatedAccountId: String) {
        Timber.tag(TAG).v("makePurchase")
        mlStoreKit.makePurchase(activity, productId, obfuscatedAccountId)
        sendTrackingPurchaseStart()
    }

    fun getState(): StorekitState {
        return storekitState
    }

    fun setObfuscatedAccountId(obfuscatedAccountId: String) {
        this.obfuscatedAccountId = obfuscatedAccountId
    }

    private fun sendTrackingPurchaseStart() {
        AnalyticHelper.sendEventPurchaseStart(purchaseTrackingDTO)
    }

    private fun sendTrackingPurchaseSuccess(purchase: Purchase) {

        // Only the purchase's first product id is used to find its package; with no match, price
        // falls back to 0.0 and the text fields to empty strings.
        val productId = purchase.products.firstOrNull()
        val sp = getState().subscriptionPackages.firstOrNull {
            it.storePackage.productId == productId
        }
        // Currency and formatted price come from the first pricing phase of the last offer-details
        // entry.
        val pricingPhase =
            sp?.storePackage?.subscriptionOfferDetails?.lastOrNull()?.pricingPhases?.firstOrNull()
        // originalPriceMicros is scaled by 10^-6, so 4990000 micros becomes 4.99.
        val pp = PurchaseRequest(
            receipt = purchase.signature,
            orderId = purchase.originalJson,
            price = sp?.originalPriceMicros?.times(10.0.pow(-6)) ?: 0.0,
            currency = pricingPhase?.priceCurrencyCode.orEmpty(),
            fullPrice = pricingPhase?.formattedPrice.orEmpty(),
            productId =  purchase.products.firstOrNull().orEmpty(),
            freeTrial = sp?.isLifeTime != true,
        )
        // Store description, name and display price are sent as extra parameters beside the
        // purchase request.
        val params = mapOf(
            "localizedDescription" to sp?.storePackage?.description.orEmpty(),
            "localizedTitle" to sp?.storePackage?.name.orEmpty(),
            "localizedPriceString" to (sp?.displayPrice.orEmpty())
        )
        AnalyticHelper.sendEventPurchaseSuccess(
            pp, purchaseTrackingDTO = purchaseTrackingDTO, extra = params
        )
    }

    private fun sendTrackingPurchaseFailed() {
        AnalyticHelper.sendEventPurchaseFailed(purchaseTrackingDTO)
    }

    private fun sendTrackingPurchaseCancel() {
        AnalyticHelper.sendEventPurchaseCancel(purchaseTrackingDTO)
    }

    companion object {
        private const val TAG = "StorekitManager"
    }
}
