package app.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.core.TaggedDispatcher
import facebook.FacebookLoggerHolder
import java.math.BigDecimal
import java.util.Currency
import logging.Logger
import safety.CrashShield
import settings.Settings
import shared.FacebookEventLogger
import shared.HandlerParams
import tracking.AdRevenueEvent
import tracking.AnalyticsEvent
import tracking.AnalyticsHandler
import tracking.PurchaseRequest

/**
 * params must be FacebookHandlerParams; the cast runs at construction and throws
 * ClassCastException otherwise.
 */
internal class FacebookAnalyticsHandler(
    params: HandlerParams,
) : AnalyticsHandler() {
    private val loggingEnabled = (params as FacebookHandlerParams).loggingEnabled

    private var initialized = false
    private var userId: String? = null
    /**
     * lateinit: every track method throws if called before initialize.
     */
    private lateinit var logger: FacebookLoggerHolder

    override fun setUserId(uid: String) {
        userId = uid
    }

    override fun initialize(context: Context) {
        logger =
            FacebookLoggerHolder().apply {
                eventLogger = FacebookEventLogger(context, null)
            }
        Logger.tag("FacebookAppEvent")
        TaggedDispatcher.reportToAll()
        initialized = true
    }

    override fun isInitialized(): Boolean = initialized

    override fun trackPurchase(request: PurchaseRequest) {
        // The purchase is logged twice: first as a "purchase_success" event, then through
        // logPurchase below.
        logger.eventLogger.logEvent(request.toBundle(), "purchase_success")
        // Going through the string keeps the printed value, e.g. 4.99 stays 4.99 rather than the
        // double's binary expansion.
        val bigDecimal = BigDecimal(request.price.toString())
        // Throws IllegalArgumentException for a code that is not ISO 4217, before the crash-shield
        // try.
        val currency = Currency.getInstance(request.currency)
        val bundle = request.toBundle()
        val eventLogger = logger.eventLogger
        // Skip logging once the logger has been flagged as crashing; failures are handed to the crash shield.
        if (!CrashShield.isObjectCrashing(eventLogger)) {
            try {
                if (Settings.isAutoPurchaseLoggingEnabled()) {
                    Log.w(
                        FacebookEventLogger.TAG,
                        "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events",
                    )
                }
                eventLogger.logPurchase(bigDecimal, currency, bundle, false)
            } catch (e: Throwable) {
                CrashShield.handleThrowable(eventLogger, e)
            }
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        val userId = this.userId
        val eventName = event.name
        // user_id is added only when a non-empty id was set and the event carries a params map.
        if (!userId.isNullOrEmpty()) {
            // Writes into the event's own map, so user_id stays on the event for later handlers.
            event.params?.put("user_id", userId)
            Logger.tag("FirebaseAnalytics")
            TaggedDispatcher.report(eventName)
        }
        Logger.tag("FacebookAppEvent")
        TaggedDispatcher.report(eventName)
        logger.eventLogger.logEvent(event.toBundle(), eventName)
    }

    override fun trackAdRevenue(event: AdRevenueEvent) {
        // Ad revenue is sent only when loggingEnabled was set in the params.
        if (!loggingEnabled) return

        val params =
            Bundle().apply {
                putString("ad_platform", event.adPlatform)
                putString("ad_unit_name", event.adUnitName)
                putDouble("value", event.revenue)
                putString("currency", event.currency)
                // Absent optional fields are left out of the bundle rather than stored as null.
                event.adSource?.let { putString("ad_source", it) }
                event.adFormat?.let { putString("ad_format", it) }
                event.adPlacement?.let { putString("ad_placement", it) }
            }

        // The ad platform string is used as the event name.
        logger.eventLogger.logEvent(params, event.adPlatform)
    }
}
