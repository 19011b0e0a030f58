// Stand-in for the Adjust SDK (not served here): only the members the app calls.
// Nothing is sent anywhere; tracked items are written to the log and kept in memory.
package com.adjust.sdk

import android.util.Log

object Adjust {
    private const val TAG = "Adjust"
    var config: AdjustConfig? = null
        private set
    val trackedEvents = mutableListOf<AdjustEvent>()

    @JvmStatic
    fun initSdk(adjustConfig: AdjustConfig) {
        config = adjustConfig
        Log.d(TAG, "initSdk ${adjustConfig.environment}")
    }

    /** No attribution server is reached, so no Adjust device id exists. */
    @JvmStatic
    fun getAdid(listener: OnAdidReadListener) {
        listener.onAdidRead(null)
    }

    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        synchronized(trackedEvents) { trackedEvents.add(event) }
        Log.d(TAG, "event ${event.eventToken}")
    }

    @JvmStatic
    fun trackAdRevenue(adRevenue: AdjustAdRevenue) {
        Log.d(TAG, "ad revenue ${adRevenue.source} ${adRevenue.revenue} ${adRevenue.currency}")
    }

    @JvmStatic
    fun trackPlayStoreSubscription(subscription: AdjustPlayStoreSubscription) {
        Log.d(TAG, "subscription ${subscription.sku}")
    }

    @JvmStatic
    fun onResume() {}

    @JvmStatic
    fun onPause() {}
}

fun interface OnAdidReadListener {
    fun onAdidRead(adid: String?)
}
