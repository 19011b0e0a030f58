// Stand-in for Google Mobile Ads (play-services-ads, not served here): only the members the app calls.
// No ad network is reachable: every load fails through its callback, so the app's fallbacks run.
package com.google.android.gms.ads.initialization

interface AdapterStatus

interface InitializationStatus {
    val adapterStatusMap: Map<String, AdapterStatus>
}

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
