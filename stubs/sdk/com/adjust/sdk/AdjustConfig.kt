// Stand-in for the Adjust SDK (not served here): only the members the app calls.
package com.adjust.sdk

import android.content.Context

class AdjustConfig(val context: Context, val appToken: String, val environment: String) {
    var sendInBackground: Boolean = false
        private set

    fun setOnEventTrackingFailedListener(listener: OnEventTrackingFailedListener) {}

    fun setOnEventTrackingSucceededListener(listener: OnEventTrackingSucceededListener) {}

    fun setOnSessionTrackingFailedListener(listener: OnSessionTrackingFailedListener) {}

    fun setOnSessionTrackingSucceededListener(listener: OnSessionTrackingSucceededListener) {}

    fun enableSendingInBackground() {
        sendInBackground = true
    }

    companion object {
        const val ENVIRONMENT_SANDBOX = "sandbox"
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}

fun interface OnEventTrackingFailedListener {
    fun onEventTrackingFailed(failure: Any?)
}

fun interface OnEventTrackingSucceededListener {
    fun onEventTrackingSucceeded(success: Any?)
}

fun interface OnSessionTrackingFailedListener {
    fun onSessionTrackingFailed(failure: Any?)
}

fun interface OnSessionTrackingSucceededListener {
    fun onSessionTrackingSucceeded(success: Any?)
}
