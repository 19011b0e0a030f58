// Stand-in for the Qonversion SDK (not served here): only the members the app calls.
package com.qonversion.android.sdk.listeners

interface QonversionUserCallback {
    fun onSuccess(qonversionId: String)

    fun onError(error: String)
}
