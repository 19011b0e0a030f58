package co.garrebex.mladkit.model

import co.garrebex.mladkit_core.model.AdState
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd

class AppOpenAdState : AdState() {
    var ad: AppOpenAd? = null
    var isAppFromBackground: Boolean = false
}

class InterstitialAdState : AdState() {
    var ad: InterstitialAd? = null
}

class RewardedAdState : AdState() {
    var ad: RewardedAd? = null
}
