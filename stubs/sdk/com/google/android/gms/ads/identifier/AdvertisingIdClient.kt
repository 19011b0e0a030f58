// Stand-in for the Google ads identifier SDK (not served here): only the members the app calls.
// There is no advertising id here: the info has no id and limit-ad-tracking is on.
package com.google.android.gms.ads.identifier

import android.content.Context

object AdvertisingIdClient {
    class Info(val id: String?, val isLimitAdTrackingEnabled: Boolean)

    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info = Info(null, true)
}
