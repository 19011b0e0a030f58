package co.garrebex.mladkit_applovin.loader

import android.app.Activity
import android.content.Context
import co.garrebex.mladkit_applovin.MLAdKitApplovin.findActivity
import co.garrebex.mladkit_applovin.base.IAdLoader
import co.garrebex.mladkit_applovin.base.IntOnAdLoadListener
import co.garrebex.mladkit_applovin.model.ApplovinAdListener
import co.garrebex.mladkit_applovin.model.InterstitialAdState
import co.garrebex.mladkit_core.model.AdDisplayStatus
import co.garrebex.mladkit_core.model.AdSource
import co.garrebex.mladkit_core.model.AdType
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

/**
 * Loads and shows interstitial ads. [amazonSlotId] names the Amazon slot bid alongside, if any.
 */
internal class InterstitialAdLoader(
    private val context: Context,
    private val amazonSlotId: String?,
    private val state: InterstitialAdState = InterstitialAdState(),
    adListener: ApplovinAdListener?,
) : IAdLoader(state, adListener), MaxAdListener {
    private var interstitialAd: MaxInterstitialAd? = null
    private var listener: IntOnAdLoadListener? = null
    private var onCompleted: ((AdDisplayStatus) -> Unit)? = null
    private val type: AdType = AdType.InterstitialAd

    override fun load(adId: String, listener: IntOnAdLoadListener) {
        this.listener = listener
        if (interstitialAd?.adUnitId != adId) {
            interstitialAd = MaxInterstitialAd(adId, context.findActivity())
            interstitialAd?.setListener(this)
            interstitialAd?.setRevenueListener { ad -> adListener?.onPaidEvent(type, AdSource.Applovin, adId, ad) }
        }
        interstitialAd?.loadAd()
    }

    override fun onAdLoaded(ad: MaxAd) {
        listener?.onAdLoadSuccess(ad)
        adListener?.onAdLoaded(type, AdSource.Applovin, ad.adUnitId)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        listener?.onAdFailToLoad(error)
        adListener?.onAdFailedToLoad(type, AdSource.Applovin, adUnitId, error)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        state.isShowing = true
        onCompleted?.invoke(AdDisplayStatus.Opened)
        adListener?.onAdOpened(type, AdSource.Applovin, ad.adUnitId)
        adListener?.onAdImpression(type, AdSource.Applovin, ad.adUnitId)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        state.ad = null
        state.isShowing = false
        onCompleted?.invoke(AdDisplayStatus.Failed)
    }

    override fun onAdHidden(ad: MaxAd) {
        state.ad = null
        state.isShowing = false
        onCompleted?.invoke(AdDisplayStatus.Closed)
        adListener?.onAdClosed(type, AdSource.Applovin, ad.adUnitId)
    }

    override fun onAdClicked(ad: MaxAd) {
        adListener?.onAdClicked(type, AdSource.Applovin, ad.adUnitId)
    }

    override fun showAd(activity: Activity, onCompleted: ((AdDisplayStatus) -> Unit)?) {
        this.onCompleted = onCompleted
        if (state.ad != null && interstitialAd != null) {
            interstitialAd?.showAd()
        } else {
            onCompleted?.invoke(AdDisplayStatus.Failed)
        }
    }
}
