// Stand-in for the AppLovin MAX SDK (not served here): only the members the app calls.
// No ad network is reachable: every load fails through its listener.
package com.applovin.mediation

interface MaxAd {
    val adUnitId: String
    val revenue: Double
    val networkName: String
    val placement: String?
    val format: MaxAdFormat
}

class MaxAdFormat(val label: String)

interface MaxError {
    val code: Int
    val message: String
}

interface MaxReward {
    val label: String
    val amount: Int
}

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
    fun onAdClicked(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}

interface MaxRewardedAdListener : MaxAdListener {
    @Deprecated("Deprecated in Java")
    fun onRewardedVideoStarted(ad: MaxAd)

    @Deprecated("Deprecated in Java")
    fun onRewardedVideoCompleted(ad: MaxAd)

    fun onUserRewarded(ad: MaxAd, reward: MaxReward)
}

fun interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}

internal class NoNetworkError : MaxError {
    override val code: Int = -1009
    override val message: String = "No ad network is reachable"
}
