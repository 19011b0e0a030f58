package app.analytics

import android.content.Context
import android.os.Bundle
import app.core.TaggedDispatcher
import com.google.firebase.analytics.FirebaseAnalytics
import consent.ConsentStatus
import consent.ConsentType
import firebase.FirebaseAppHandle
import holders.FirebaseAnalyticsHolder
import logging.Logger
import tracking.AdRevenueEvent
import tracking.AnalyticsEvent
import tracking.AnalyticsHandler
import tracking.PurchaseRequest

/**
 * Sends events and ad revenue to Firebase Analytics; trackPurchase does nothing here.
 */
internal class FirebaseAnalyticsHandler : AnalyticsHandler() {
    private var initialized = false
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * shouldTrack rejects events with these names.
     */
    private val reservedEventNames = arrayOf("purchase_success_total", "first_open")

    override fun setUserId(uid: String) {
        // firebaseAnalytics is lateinit, so setting a user id before initialize throws.
        firebaseAnalytics.a.zzd(uid)
        Logger.tag("FirebaseAnalytics")
        TaggedDispatcher.report(uid)
    }

    override fun shouldTrack(event: AnalyticsEvent): Boolean = !reservedEventNames.contains(event.name)

    override fun initialize(context: Context) {
        // Lazily creates the shared FirebaseAnalytics instance under the holder's lock.
        if (FirebaseAnalyticsHolder.analytics == null) {
            synchronized(FirebaseAnalyticsHolder.lock) {
                // Rechecked inside the lock so a thread that waited does not replace an instance
                // created meanwhile.
                if (FirebaseAnalyticsHolder.analytics == null) {
                    val app = FirebaseAppHandle.getInstance()
                    app.ensureActive()
                    FirebaseAnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext)
                }
            }
        }
        // Non-null here: the block above assigns it whenever it was absent.
        firebaseAnalytics = FirebaseAnalyticsHolder.analytics!!

        // Every consent type is granted on each initialize; nothing here reads a stored choice.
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

        firebaseAnalytics.a.zzc(consentBundle)
        Logger.tag("FirebaseAnalytics")
        TaggedDispatcher.reportToAll()
        initialized = true
    }

    override fun isInitialized(): Boolean = initialized

    override fun trackPurchase(request: PurchaseRequest) {}

    override fun trackEvent(event: AnalyticsEvent) {
        // Firebase caps event names at 40 characters; a 41-character name only notifies observers
        // and is never sent.
        if (event.name.length > 40) {
            Logger.tag("FirebaseAnalytics")
            TaggedDispatcher.notifyAllObservers(event.name)
        } else {
            val bundle = event.toBundle()
            firebaseAnalytics.a.zza(event.name, bundle)
            Logger.tag("FirebaseAnalytics")
            TaggedDispatcher.report(event.name)
        }
    }

    override fun trackAdRevenue(event: AdRevenueEvent) {
        val params =
            Bundle().apply {
                putDouble("value", event.revenue)
                putString("currency", event.currency)
                // ad_format carries the ad unit name, not event.adFormat.
                putString("ad_format", event.adUnitName)
            }

        // The ad platform string is used as the event name.
        firebaseAnalytics.a.zza(event.adPlatform, params)
    }
}
