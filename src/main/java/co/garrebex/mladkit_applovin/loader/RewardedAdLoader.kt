/*
 * Wraps one MaxRewardedAd at a time in the same way as the app open loader. load fetches the
 * instance for an ad unit, attaches this class as its listener and revenue listener, and passes
 * load results to the caller's IntOnAdLoadListener. Display callbacks clear the shared state's ad
 * on hide or display failure and report the outcome to the onCompleted callback saved by showAd.
 * When the user earns a reward, it is reported to adListener and also passed, as label and amount,
 * to the onReward callback.
 */
package co.garrebex.mladkit_applovin.loader

import android.app.Activity
import android.content.Context
import co.garrebex.mladkit_applovin.MLAdKitApplovin.findActivity
import co.garrebex.mladkit_applovin.base.IAdLoader
import co.garrebex.mladkit_applovin.base.IntOnAdLoadListener
import co.garrebex.mladkit_applovin.model.ApplovinAdListener
import co.garrebex.mladkit_applovin.model.RewardedAdState
import co.garrebex.mladkit_core.model.AdDisplayStatus
import co.garrebex.mladkit_core.model.AdRewardedItem
import co.garrebex.mladkit_core.model.AdSource
import co.garrebex.mladkit_core.model.AdType
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

internal class RewardedAdLoader(
    private val context: Context,
    private val state: RewardedAdState = RewardedAdState(),
    adListener: ApplovinAdListener,
) : IAdLoader(state, adListener), MaxRewardedAdListener {
    private var rewardAd: MaxRewardedAd? = null
    private var listener: IntOnAdLoadListener? = null
    private var onCompleted: ((AdDisplayStatus) -> Unit)? = null

    private val type: AdType = AdType.RewardAd

    /**
     * Defaults to a no-op so onUserRewarded can invoke it without a null check; callers assign
     * their own handler to receive rewards.
     */
    var onReward: (AdRewardedItem) -> Unit =
        {
        }

    override fun load(
        adId: String,
        listener: IntOnAdLoadListener
    ) {
        // The instance and listener change only for a different ad unit, so repeated loads of the
        // same adId reuse them. The instance is obtained with the activity found from the stored
        // context.
        if (rewardAd?.adUnitId != adId) {
            rewardAd = MaxRewardedAd.getInstance(adId, this.context.findActivity())
            this.listener = listener
            rewardAd!!.setListener(this)
            rewardAd!!.setRevenueListener { ad -> adListener?.onPaidEvent(type, AdSource.Applovin, adId, ad) }
        }
        rewardAd?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
        adListener?.onAdClicked(type, AdSource.Applovin, ad.adUnitId)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        state.ad = null
        onCompleted?.invoke(AdDisplayStatus.Failed)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        onCompleted?.invoke(AdDisplayStatus.Opened)
        adListener?.onAdOpened(type, AdSource.Applovin, ad.adUnitId)
        // Opening and impression are both reported from the same display callback.
        adListener?.onAdImpression(type, AdSource.Applovin, ad.adUnitId)
    }

    override fun onAdHidden(ad: MaxAd) {
        state.ad = null
        onCompleted?.invoke(AdDisplayStatus.Closed)
        adListener?.onAdClosed(type, AdSource.Applovin, ad.adUnitId)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        listener?.onAdFailToLoad(error)
        adListener?.onAdFailedToLoad(type, AdSource.Applovin, rewardAd!!.adUnitId, error)
    }

    override fun onAdLoaded(ad: MaxAd) {
        listener?.onAdLoadSuccess(ad)
        adListener?.onAdLoaded(type, AdSource.Applovin, ad.adUnitId)
    }

    @Deprecated("Deprecated in Java")
    override fun onRewardedVideoCompleted(ad: MaxAd) {
    }

    @Deprecated("Deprecated in Java")
    override fun onRewardedVideoStarted(ad: MaxAd) {
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        adListener?.onRewarded(ad, reward)
        onReward.invoke(AdRewardedItem(reward.label, reward.amount))
    }

    override fun showAd(
        activity: Activity,
        onCompleted: ((AdDisplayStatus) -> Unit)?
    ) {
        this.onCompleted = onCompleted
        // Both the stored ad and the instance must exist; otherwise Failed is reported at once.
        if (state.ad != null && rewardAd != null) {
            rewardAd?.showAd()
        } else {
            onCompleted?.invoke(AdDisplayStatus.Failed)
        }
    }
}
