/*
 * Looks up the device advertising ID, passes it to each registered tracker as its user ID, stores
 * it in MLAXAnalysis.gaid, then starts two asynchronous Firebase task lookups whose results go to
 * AdjustEventListener instances, and finally calls MLAXAnalysis.sendAdjustAdId. Each stage has its
 * own try block, so a failure is logged and the next stage still runs. The suspend invoke always
 * returns true.
 */
package analytics

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import common.AdjustEventListener
import logging.Logger
import util.LogUtils

class AdIdFetcher(
    private val context: Context
) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean {
        val ctx = context
        var adIdStr: String? = null
        try {
            // getAdvertisingIdInfo blocks the calling thread. If it throws, adIdStr stays null and
            // no tracker is given an ID.
            adIdStr = AdvertisingIdClient.getAdvertisingIdInfo(ctx.applicationContext).id
        } catch (ex: Exception) {
            Logger.instance.tag("MLAnalysis")
            LogUtils.log(ex.localizedMessage)
        }
        // Propagate ad ID to every provider
        if (!adIdStr.isNullOrEmpty()) {
            for (trackerEntry in MLAXAnalysis.providers) {
                try {
                    // A tracker that throws is logged and skipped, so the remaining trackers still
                    // receive the ID.
                    trackerEntry.setUserId(adIdStr)
                } catch (e: Exception) {
                    Logger.instance.tag("MLAnalysis")
                    LogUtils.log(e.localizedMessage)
                }
            }
        }
        // This is written even when the lookup failed, so a null result overwrites any earlier
        // value.
        MLAXAnalysis.gaid = adIdStr

        try {
            FirebaseAnalytics.getInstance(ctx).a()
                .addOnSuccessListener(AdjustEventListener(9))
                .addOnFailureListener(AdjustEventListener(10))

            // Fetch FCM token
            val messagingService = FirebaseMessaging.getInstance()
            messagingService.token
                .addOnSuccessListener(AdjustEventListener(11))
                .addOnFailureListener(AdjustEventListener(12))
        } catch (ex: Throwable) {
            Logger.instance.tag("MLAnalysis")
            LogUtils.log(ex.localizedMessage)
        }

        // The listeners above are only attached, not awaited, so this runs without waiting for
        // either Firebase result.
        MLAXAnalysis.sendAdjustAdId()
        return true
    }
}
