/*
 * Connects Qonversion in Analytics launch mode for purchase syncing and user properties, and
 * forwards no events: shouldTrack always returns false and trackEvent is empty. initialize casts
 * params to QonversionHandlerParams, starts the SDK, then asks asynchronously for the Qonversion
 * user id, which fills userId whenever it arrives. userId stays null until then, or for good if
 * the request fails. trackPurchase and setUserProperty use the SDK's shared instance, so they need
 * initialize first.
 */
package app.analytics

import android.content.Context
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QLaunchMode
import com.qonversion.android.sdk.dto.properties.QUserPropertyKey
import com.qonversion.android.sdk.listeners.QonversionUserCallback
import shared.HandlerParams
import tracking.AnalyticsEvent
import tracking.AnalyticsHandler
import tracking.PurchaseRequest
import tracking.UserPropertyHandler
import timber.log.Timber

internal class QonversionHandler(
    private val params: HandlerParams,
) : AnalyticsHandler(),
    UserPropertyHandler {
    /**
     * Renames the setter so it does not clash on the JVM with the inherited setUserId(String).
     */
    @set:JvmName("setQonversionUserId")
    var userId: String? = null
    private var initialized = false

    override fun shouldTrack(event: AnalyticsEvent): Boolean = false

    override fun initialize(context: Context) {
        val handlerParams = params as QonversionHandlerParams
        val launchMode = QLaunchMode.Analytics
        val apiKey = handlerParams.apiKey
        Qonversion.initialize(QonversionConfig.Builder(context, apiKey, launchMode).build())
        Qonversion.getSharedInstance().userInfo(object : QonversionUserCallback {
            override fun onSuccess(qonversionId: String) {
                userId = qonversionId
            }

            override fun onError(error: String) {
                Timber.tag("QonVersion").w(error)
            }
        })
        Timber.tag("QonVersion").d("initialize")
        // Set without waiting for the user-id callback.
        initialized = true
    }

    override fun isInitialized(): Boolean = initialized

    override fun trackPurchase(request: PurchaseRequest) {
        // The request's contents are ignored; the SDK syncs purchases on its own.
        Qonversion.getSharedInstance().syncPurchases()
    }

    override fun trackEvent(event: AnalyticsEvent) {}

    override fun setUserProperty(
        code: String,
        value: String?,
    ) {
        // A code matching a built-in Qonversion key uses that key. Any other code, for example one
        // with no built-in match, is stored as a custom property.
        val qonversionPropertyKey = QUserPropertyKey.values().firstOrNull { it.userPropertyCode == code }
        if (qonversionPropertyKey != null) {
            Qonversion.getSharedInstance().setUserProperty(qonversionPropertyKey, value)
        } else {
            Qonversion.getSharedInstance().setCustomUserProperty(code, value)
        }
    }
}
