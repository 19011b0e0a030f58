/*
 * Maps each supported analytics backend to the handler that serves it.
 */
package analytics

import app.analytics.AdjustAnalyticsHandler
import app.analytics.FacebookAnalyticsHandler
import app.analytics.FirebaseAnalyticsHandler
import app.analytics.QonversionHandler
import shared.HandlerParams
import tracking.AnalyticsHandler

enum class AnalyticsProvider {
    FIREBASE,
    QON_VERSION,
    FACEBOOK,
    ADJUST;

    /**
     * Only FIREBASE accepts a null params. The other three use !! and throw NullPointerException
     * when params is null.
     */
    fun createTracker(params: HandlerParams?): AnalyticsHandler = when (this) {
        FIREBASE -> FirebaseAnalyticsHandler()
        QON_VERSION -> QonversionHandler(params!!)
        FACEBOOK -> FacebookAnalyticsHandler(params!!)
        ADJUST -> AdjustAnalyticsHandler(params!!)
    }
}
