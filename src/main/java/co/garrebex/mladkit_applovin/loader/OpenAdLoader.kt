/*
 * Wraps one MaxAppOpenAd at a time: load creates or reuses it for an ad unit, passes its load
 * results to the caller's IntOnAdLoadListener, and relays click, display, hide and revenue events
 * to the shared adListener. This class clears the shared state's ad when an ad is hidden or fails
 * to display, but it does not store a loaded ad itself; the listener passed to load does that.
 * showAd plays the ad only when that state holds one. It reports each display outcome through the
 * onCompleted callback saved by the most recent showAd call.
 */
package co.garrebex.mladkit_applovin.loader

import android.app.Activity
import android.content.Context
import android.util.Log
import co.garrebex.mladkit_applovin.base.IAdLoader
import co.garrebex.mladkit_applovin.base.IntOnAdLoadListener
import co.garrebex.mladkit_applovin.model.AppOpenAdState
import co.garrebex.mladkit_applovin.model.ApplovinAdListener
import co.garrebex.mladkit_core.model.AdDisplayStatus
import co.garrebex.mladkit_core.model.AdSource
import co.garrebex.mladkit_core.model.AdType
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd

/**
 * Loader for open ads.
 * Loads the open ad request and
 * shows the open ad.
 */
internal class OpenAdLoader(
    private val context: Context,
    private val state: AppOpenAdState = AppOpenAdState(),
    adListener: ApplovinAdListener?,
) : IAdLoader(state, adListener), MaxAdListener {
    private var appOpenAd: MaxAppOpenAd? = null
    private var listener: IntOnAdLoadListener? = null
    private var onCompleted: ((AdDisplayStatus) -> Unit)? = null

    override fun load(
        adId: String,
        listener: IntOnAdLoadListener
    ) {
        // A new MaxAppOpenAd and listener are set only when the ad unit differs, so calling load
        // again with the same adId reuses the existing object and keeps the earlier listener.
        if (appOpenAd?.adUnitId != adId) {
            appOpenAd = MaxAppOpenAd(adId, context)
            this.listener = listener
            appOpenAd?.setListener(this)
            appOpenAd?.setRevenueListener { ad -> adListener?.onPaidEvent(AdType.AppOpenAd, AdSource.Applovin, adId, ad) }
        }
        appOpenAd?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
        adListener?.onAdClicked(AdType.AppOpenAd, AdSource.Applovin, ad.adUnitId)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // Clearing the stored ad makes the helper see no ad as available, so its next show attempt
        // starts a fresh load.
        state.ad = null
        onCompleted?.invoke(AdDisplayStatus.Failed)
        Log.e("OpenAdLoader", "onAdDisplayFailed() $ad")
    }

    override fun onAdDisplayed(ad: MaxAd) {
        onCompleted?.invoke(AdDisplayStatus.Opened)
        adListener?.onAdOpened(AdType.AppOpenAd, AdSource.Applovin, ad.adUnitId)
    }

    override fun onAdHidden(ad: MaxAd) {
        state.ad = null
        onCompleted?.invoke(AdDisplayStatus.Closed)
        adListener?.onAdClosed(AdType.AppOpenAd, AdSource.Applovin, ad.adUnitId)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        listener?.onAdFailToLoad(error)
        adListener?.onAdFailedToLoad(AdType.AppOpenAd, AdSource.Applovin, appOpenAd!!.adUnitId, error)
    }

    override fun onAdLoaded(ad: MaxAd) {
        listener?.onAdLoadSuccess(ad)
        adListener?.onAdLoaded(AdType.AppOpenAd, AdSource.Applovin, ad.adUnitId)
    }

    override fun showAd(
        activity: Activity,
        onCompleted: ((AdDisplayStatus) -> Unit)?
    ) {
        this.onCompleted = onCompleted
        if (state.ad != null) {
            appOpenAd!!.showAd()
        } else {
            onCompleted?.invoke(AdDisplayStatus.Failed)
        }
    }
}
