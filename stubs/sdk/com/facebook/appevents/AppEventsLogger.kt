// Stand-in for the Facebook core SDK (not served here): only the members the app calls.
// Events are written to the log and kept in memory; nothing leaves the device.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.math.BigDecimal
import java.util.Currency

class AppEventsLogger private constructor(val context: Context) {
    val loggedEvents = mutableListOf<Pair<String, Bundle?>>()

    fun logEvent(eventName: String, parameters: Bundle?) {
        synchronized(loggedEvents) { loggedEvents.add(eventName to parameters) }
        Log.d(TAG, "event $eventName")
    }

    fun logPurchase(purchaseAmount: BigDecimal, currency: Currency, parameters: Bundle?) {
        logEvent("fb_mobile_purchase", Bundle(parameters ?: Bundle()).apply {
            putString("fb_currency", currency.currencyCode)
            putString("_valueToSum", purchaseAmount.toPlainString())
        })
    }

    companion object {
        const val TAG = "AppEventsLogger"

        /** Automatic purchase logging is off in this stand-in. */
        @JvmStatic
        fun isImplicitPurchaseLoggingEnabled(): Boolean = false

        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger(context)
    }
}
