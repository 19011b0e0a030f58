/*
 * Sends events and ad revenue to Firebase Analytics and grants all four consent types when
 * initialized. initialize must run before setUserId, trackEvent or trackAdRevenue, because each
 * uses the lateinit firebaseAnalytics. shouldTrack turns away two reserved event names, and
 * trackPurchase does nothing, so purchases reach Firebase only as ordinary events, if at all.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import tracking.AdRevenueEvent
import tracking.AnalyticsEvent
import tracking.AnalyticsHandler
import tracking.PurchaseRequest
import timber.log.Timber

internal class FirebaseAnalyticsHandler : AnalyticsHandler() {
    private var initialized = false
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Names refused by shouldTrack, so they are never forwarded here.
     */
    private val reservedEventNames = arrayOf("purchase_success_total", "first_open")

    override fun setUserId(uid: String) {
        // Throws if called before initialize, because the instance is not yet set.
        firebaseAnalytics.setUserId(uid)
        Timber.tag("FirebaseAnalytics").d("%s", uid)
    }

    override fun shouldTrack(event: AnalyticsEvent): Boolean = !reservedEventNames.contains(event.name)

    override fun initialize(context: Context) {
        // The SDK keeps one shared instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)

        // Every consent type is granted unconditionally; nothing here reads a user choice.
        val consentSettings =
            mapOf(
                ConsentType.ANALYTICS_STORAGE to ConsentStatus.GRANTED,
                ConsentType.AD_STORAGE to ConsentStatus.GRANTED,
                ConsentType.AD_USER_DATA to ConsentStatus.GRANTED,
                ConsentType.AD_PERSONALIZATION to ConsentStatus.GRANTED,
            )

        val consentBundle =
            Bundle().apply {
                consentSettings[ConsentType.AD_STORAGE]?.let { status ->
                    when (status.ordinal) {
                        0 -> putString("ad_storage", "granted")
                        1 -> putString("ad_storage", "denied")
                    }
                }
                consentSettings[ConsentType.ANALYTICS_STORAGE]?.let { status ->
                    when (status.ordinal) {
                        0 -> putString("analytics_storage", "granted")
                        1 -> putString("analytics_storage", "denied")
                    }
                }
                consentSettings[ConsentType.AD_USER_DATA]?.let { status ->
                    when (status.ordinal) {
                        0 -> putString("ad_user_data", "granted")
                        1 -> putString("ad_user_data", "denied")
                    }
                }
                consentSettings[ConsentType.AD_PERSONALIZATION]?.let { status ->
                    when (status.ordinal) {
                        0 -> putString("ad_personalization", "granted")
                        1 -> putString("ad_personalization", "denied")
                    }
                }
            }

        // The consent map is applied to the SDK before the handler marks itself initialized.
        firebaseAnalytics.setConsent(consentSettings)
        Timber.tag("FirebaseAnalytics").d("initialize")
        initialized = true
    }

    override fun isInitialized(): Boolean = initialized

    override fun trackPurchase(request: PurchaseRequest) {}

    override fun trackEvent(event: AnalyticsEvent) {
        // Firebase rejects event names longer than 40 characters, so those are only written to the
        // local log. For example, a 41-character name is never sent.
        if (event.name.length > 40) {
            Timber.tag("FirebaseAnalytics").d("%s", event.name)
        } else {
            val bundle = event.toBundle()
            firebaseAnalytics.logEvent(event.name, bundle)
            Timber.tag("FirebaseAnalytics").d("%s", event.name)
        }
    }

    override fun trackAdRevenue(event: AdRevenueEvent) {
        val params =
            Bundle().apply {
                putDouble("value", event.revenue)
                putString("currency", event.currency)
                putString("ad_format", event.adUnitName)
            }

        // As with the Facebook handler, the event is named after the ad platform.
        firebaseAnalytics.logEvent(event.adPlatform, params)
    }
}
