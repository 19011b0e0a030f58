package co.garrebex.mladkit.model

import co.garrebex.mladkit_core.model.AdSource
import co.garrebex.mladkit_core.model.AdType
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError

/**
 * Ad events of every loader; each callback does nothing unless overridden.
 */
open class AdmobAdListener {
    open fun onAdLoaded(adType: AdType, adSource: AdSource, adUnitId: String) {}

    open fun onAdFailedToLoad(adType: AdType, adSource: AdSource, adUnitId: String, error: LoadAdError) {}

    open fun onAdOpened(adType: AdType, adSource: AdSource, adUnitId: String) {}

    open fun onAdClosed(adType: AdType, adSource: AdSource, adUnitId: String) {}

    open fun onAdImpression(adType: AdType, adSource: AdSource, adUnitId: String) {}

    open fun onAdClicked(adType: AdType, adSource: AdSource, adUnitId: String) {}

    open fun onPaidEvent(adType: AdType, adSource: AdSource, adUnitId: String, adValue: AdValue) {}
}
