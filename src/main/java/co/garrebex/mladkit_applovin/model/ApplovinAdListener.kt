package co.garrebex.mladkit_applovin.model

import co.garrebex.mladkit_core.model.AdSource
import co.garrebex.mladkit_core.model.AdType
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward

/**
 * Ad events of every loader; each callback does nothing unless overridden.
 */
open class ApplovinAdListener {
    open fun onAdLoaded(adType: AdType, adSource: AdSource, adUnitId: String) {}

    open fun onAdFailedToLoad(adType: AdType, adSource: AdSource, adUnitId: String, error: MaxError) {}

    open fun onAdOpened(adType: AdType, adSource: AdSource, adUnitId: String) {}

    open fun onAdClosed(adType: AdType, adSource: AdSource, adUnitId: String) {}

    open fun onAdImpression(adType: AdType, adSource: AdSource, adUnitId: String) {}

    open fun onAdClicked(adType: AdType, adSource: AdSource, adUnitId: String) {}

    open fun onPaidEvent(adType: AdType, adSource: AdSource, adUnitId: String, ad: MaxAd) {}

    open fun onRewarded(ad: MaxAd, reward: MaxReward) {}
}
