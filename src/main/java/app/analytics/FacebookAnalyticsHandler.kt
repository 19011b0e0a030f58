/*
 * Logs purchases, events and ad revenue through the Facebook AppEventsLogger. initialize creates
 * the logger, and every track method uses it, so calling any of them first throws on the unset
 * lateinit. The constructor casts params to FacebookHandlerParams, whose loggingEnabled flag gates
 * only ad revenue. setUserId stores an id that trackEvent then copies into each event's
 * parameters.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.math.BigDecimal
import java.util.Currency
import com.facebook.appevents.AppEventsLogger
import shared.HandlerParams
import tracking.AdRevenueEvent
import tracking.AnalyticsEvent
import tracking.AnalyticsHandler
import tracking.PurchaseRequest
import timber.log.Timber

internal class FacebookAnalyticsHandler(
    params: HandlerParams,
) : AnalyticsHandler() {
    /**
     * The cast runs at construction, so wrong params fail when the handler is built.
     */
    private val loggingEnabled = (params as FacebookHandlerParams).loggingEnabled

    private var initialized = false
    private var userId: String? = null
    private lateinit var logger: AppEventsLogger

    override fun setUserId(uid: String) {
        userId = uid
    }

    override fun initialize(context: Context) {
        logger =
            AppEventsLogger.newLogger(context)
        Timber.tag("FacebookAppEvent").d("initialize")
        initialized = true
    }

    override fun isInitialized(): Boolean = initialized

    override fun trackPurchase(request: PurchaseRequest) {
        // Each purchase reaches Facebook twice: once as the custom event purchase_success, and
        // then through logPurchase below.
        logger.logEvent("purchase_success", request.toBundle())
        // Going through the string keeps the decimal as written. For example, 4.99 becomes exactly
        // 4.99, not the long binary expansion that BigDecimal(Double) would give.
        val bigDecimal = BigDecimal(request.price.toString())
        // Throws IllegalArgumentException for a code that is not ISO 4217, before the
        // try.
        val currency = Currency.getInstance(request.currency)
        val bundle = request.toBundle()
        val eventLogger = logger
        // A failure to log is written to the log, not thrown.
        run {
            try {
                // Only a warning: the purchase is still logged below.
                if (AppEventsLogger.isImplicitPurchaseLoggingEnabled()) {
                    Log.w(
                        AppEventsLogger.TAG,
                        "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events",
                    )
                }
                eventLogger.logPurchase(bigDecimal, currency, bundle)
            } catch (e: Throwable) {
                Log.w(AppEventsLogger.TAG, e)
            }
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        val userId = this.userId
        val eventName = event.name
        if (!userId.isNullOrEmpty()) {
            // This writes into the caller's event map. If params is null, no user_id is added.
            event.params?.put("user_id", userId)
            Timber.tag("FirebaseAnalytics").d("%s", eventName)
        }
        Timber.tag("FacebookAppEvent").d("%s", eventName)
        logger.logEvent(eventName, event.toBundle())
    }

    override fun trackAdRevenue(event: AdRevenueEvent) {
        // When logging is disabled, ad revenue is dropped entirely.
        if (!loggingEnabled) return

        val params =
            Bundle().apply {
                putString("ad_platform", event.adPlatform)
                putString("ad_unit_name", event.adUnitName)
                putDouble("value", event.revenue)
                putString("currency", event.currency)
                // Optional fields are left out of the bundle when null.
                event.adSource?.let { putString("ad_source", it) }
                event.adFormat?.let { putString("ad_format", it) }
                event.adPlacement?.let { putString("ad_placement", it) }
            }

        // The event is named after the ad platform, not a fixed name.
        logger.logEvent(event.adPlatform, params)
    }
}
