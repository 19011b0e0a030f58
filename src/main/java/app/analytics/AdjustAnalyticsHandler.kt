/*
 * Sends purchases, mapped events and ad revenue to the Adjust SDK. initialize must run first: it
 * casts params to AdjustCustomConfig, keeps it in config and starts the SDK in production mode,
 * and trackEvent reads config, so an earlier call throws on the unset lateinit. Subscriptions go
 * to Adjust's Play Store subscription tracking and are echoed to AnalyticsHub as a separate event.
 * One-time purchases are sent as a revenue event only when eventTokens holds a token under
 * purchase_success_onetime.
 */
package app.analytics

import analytics.AnalyticsHub
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustPlayStoreSubscription
import analytics.PurchaseVerificationData
import shared.HandlerParams
import tracking.AdRevenueEvent
import tracking.AnalyticsEvent
import tracking.AnalyticsHandler
import tracking.PurchaseRequest
import timber.log.Timber
import kotlin.math.roundToLong

internal class AdjustAnalyticsHandler(
    private val params: HandlerParams,
) : AnalyticsHandler() {
    private lateinit var config: AdjustCustomConfig

    private var initialized = false
    private val eventTokens = mutableMapOf<String, String>()

    override fun initialize(context: Context) {
        // Throws ClassCastException if the params given to the constructor are not an
        // AdjustCustomConfig.
        val customConfig = params as AdjustCustomConfig
        config = customConfig

        val adjustConfig =
            AdjustConfig(
                context,
                customConfig.adjustToken,
                AdjustConfig.ENVIRONMENT_PRODUCTION,
            )
        adjustConfig.setOnEventTrackingFailedListener { }
        adjustConfig.setOnEventTrackingSucceededListener { }
        adjustConfig.setOnSessionTrackingFailedListener { }
        adjustConfig.setOnSessionTrackingSucceededListener { }
        // Lets the SDK keep sending tracked data while the app is in the background.
        adjustConfig.enableSendingInBackground()

        Adjust.initSdk(adjustConfig)
        Timber.tag("Adjust").d("initialize")
        initialized = true
    }

    override fun isInitialized(): Boolean = initialized

    override fun trackPurchase(request: PurchaseRequest) {
        if (request.isSubscription) {
            // Malformed purchaseJson makes the decode throw, and the exception leaves
            // trackPurchase before anything is tracked.
            val purchaseData =
                AnalyticsHub.json.decodeFromString(PurchaseVerificationData.serializer(), request.purchaseJson)
            // Price is passed in micros. For example, 4.99 becomes 4,990,000 after rounding, and
            // 0.015 becomes 15,000.
            val subscription =
                AdjustPlayStoreSubscription(
                    (request.price * 1_000_000).roundToLong(),
                    request.currency,
                    purchaseData.productId,
                    purchaseData.orderId,
                    request.signature,
                    purchaseData.purchaseToken.orEmpty(),
                )
            subscription.setPurchaseTime(purchaseData.purchaseTime)
            Adjust.trackPlayStoreSubscription(subscription)
            val adjustParams =
                mutableMapOf<String, Any?>(
                    "price" to subscription.price,
                    "currency" to subscription.currency,
                    "sku" to subscription.sku,
                    "orderId" to subscription.orderId,
                    "signature" to subscription.signature,
                    "purchaseToken" to subscription.purchaseToken,
                )
            // The echoed price is the micros value, not the original price.
            AnalyticsHub.trackEvent(AnalyticsEvent("adjust_track_subscription", adjustParams))
            Timber.tag("Adjust").d("%s", "price: ${subscription.price}, currency: ${subscription.currency}, sku: ${subscription.sku}")
        } else {
            // With no token stored under this key, the purchase is silently not sent.
            eventTokens["purchase_success_onetime"]?.let { eventToken ->
                val adjustEvent = AdjustEvent(eventToken)
                // Unlike the subscription path, revenue here stays in major units (4.99, not
                // micros).
                adjustEvent.setRevenue(request.price, request.currency)
                Adjust.trackEvent(adjustEvent)
                Timber.tag("Adjust").d("%s", "eventToken: ${adjustEvent.eventToken}, revenue: ${adjustEvent.revenue}, currency: ${adjustEvent.currency}")
            }
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        val adjustTokens = config.tokens
        // Only event names that appear in the configured token map reach Adjust; every other event
        // is dropped.
        if (adjustTokens.containsKey(event.name)) {
            val adjustEvent = AdjustEvent(adjustTokens[event.name].toString())
            // Each value is stringified, so a null value is sent as the text "null".
            event.params?.forEach { (key, value) ->
                adjustEvent.addPartnerParameter(key, value.toString())
            }
            Adjust.trackEvent(adjustEvent)
            Timber.tag("Adjust").d("%s", event.name)
        }
    }

    override fun trackAdRevenue(event: AdRevenueEvent) {
        val adRevenue =
            AdjustAdRevenue(event.adPlatform).apply {
                setAdImpressionsCount(null)
                setAdRevenueNetwork(event.adSource)
                setAdRevenuePlacement(event.adPlacement)
                setAdRevenueUnit(null)
                addCallbackParameter("unitAdId", event.adUnitName)
                setRevenue(event.revenue, event.currency)
            }

        // Logged before the hand-off to the SDK.
        Timber.tag("Adjust").d("%s %s %s", adRevenue.revenue, adRevenue.currency, adRevenue.source)
        Adjust.trackAdRevenue(adRevenue)
    }

}
