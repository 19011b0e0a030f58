package tracking

import android.content.Context

/**
 * One analytics provider. Events reach [trackEvent] only after [initialize] has finished and
 * [shouldTrack] accepts them.
 */
abstract class AnalyticsHandler {
    abstract fun initialize(context: Context)

    abstract fun isInitialized(): Boolean

    abstract fun trackPurchase(request: PurchaseRequest)

    abstract fun trackEvent(event: AnalyticsEvent)

    open fun trackAdRevenue(event: AdRevenueEvent) {}

    open fun setUserId(uid: String) {}

    open fun setUserProperty(code: String, value: String?) {}

    open fun shouldTrack(event: AnalyticsEvent): Boolean = true

    fun isEnabled(): Boolean = isInitialized()

    fun accepts(event: AnalyticsEvent): Boolean = shouldTrack(event)

    fun track(event: AnalyticsEvent) = trackEvent(event)
}
