/*
 * Loads rewarded ads and shows the one held in the shared RewardedAdState. load reports each
 * result first to the caller's listener and then to the optional adListener for tracking. For
 * PopupAdHelper, that listener is what stores the ad in the state. showAd attaches full-screen and
 * paid-event callbacks to the cached ad before showing it. It clears state.ad on dismissal or show
 * failure, so isAdAvailable turns false and a new load can proceed. The earned reward is passed
 * out through onReward.
 */
package co.garrebex.mladkit.loader

import android.app.Activity
import android.content.Context
import co.garrebex.mladkit.base.IAdLoader
import co.garrebex.mladkit.base.IntOnAdLoadListener
import co.garrebex.mladkit.model.AdmobAdListener
import co.garrebex.mladkit.model.RewardedAdState
import co.garrebex.mladkit_core.model.AdDisplayStatus
import co.garrebex.mladkit_core.model.AdRewardedItem
import co.garrebex.mladkit_core.model.AdSource
import co.garrebex.mladkit_core.model.AdType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdLoader(
    private val context: Context,
    private val state: RewardedAdState = RewardedAdState(),
    adListener: AdmobAdListener
) : IAdLoader(state, adListener) {

    /**
     * Defaults to a no-op; assign it before showAd, because it is read only when the reward
     * callback fires during show.
     */
    var onReward: (AdRewardedItem) -> Unit = { rewardItem: AdRewardedItem ->
    }

    override fun load(adId: String, listener: IntOnAdLoadListener) {
        RewardedAd.load(
            context,
            adId,
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    // The caller's listener runs before tracking, so the state already holds the
                    // ad when onAdLoaded is reported.
                    listener.onAdLoadSuccess(ad)
                    adListener?.onAdLoaded(AdType.RewardAd, AdSource.Admob, adId)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    listener.onAdFailToLoad(loadAdError)
                    adListener?.onAdFailedToLoad(AdType.RewardAd, AdSource.Admob, adId, loadAdError)
                }
            }
        )
    }

    override fun showAd(activity: Activity, onCompleted: ((AdDisplayStatus) -> Unit)?) {
        val ad = state.ad
        if (ad != null) {
            // Captured once so every callback below reports the same unit id.
            val adId = ad.adUnitId
            // Callbacks are set before show so that open, impression and dismissal events are not
            // missed.
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    state.isShowing = true
                    onCompleted?.invoke(AdDisplayStatus.Opened)
                    adListener?.onAdOpened(AdType.RewardAd, AdSource.Admob, adId)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // A show failure discards the ad and reports Failed, but sends no adListener
                    // event.
                    state.ad = null
                    state.isShowing = false
                    onCompleted?.invoke(AdDisplayStatus.Failed)
                }

                override fun onAdDismissedFullScreenContent() {
                    // A dismissed ad is not reused; clearing it lets the next loadAd pass its
                    // availability guard.
                    state.ad = null
                    state.isShowing = false
                    onCompleted?.invoke(AdDisplayStatus.Closed)
                    adListener?.onAdClosed(AdType.RewardAd, AdSource.Admob, adId)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    adListener?.onAdImpression(AdType.RewardAd, AdSource.Admob, adId)
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    adListener?.onAdClicked(AdType.RewardAd, AdSource.Admob, adId)
                }
            }

            // Forwards each revenue event with its AdValue to the tracking listener.
            ad.onPaidEventListener = OnPaidEventListener { adValue ->
                adListener?.onPaidEvent(
                    AdType.RewardAd,
                    AdSource.Admob,
                    adId,
                    adValue
                )
            }

            // The SDK reward's type and amount are copied into an AdRewardedItem before being
            // handed to onReward.
            ad.show(activity) { rewardItem ->
                onReward.invoke(
                    AdRewardedItem(
                        rewardItem.type,
                        rewardItem.amount
                    )
                )
            }
        } else {
            // With no cached ad, the callback fails at once and no show callbacks are installed.
            onCompleted?.invoke(AdDisplayStatus.Failed)
        }
    }
}
