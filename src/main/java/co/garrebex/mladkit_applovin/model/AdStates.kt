package co.garrebex.mladkit_applovin.model

import co.garrebex.mladkit_core.model.AdState
import com.applovin.mediation.MaxAd

class InterstitialAdState : AdState() {
    var ad: MaxAd? = null
}

class RewardedAdState : AdState() {
    var ad: MaxAd? = null
}
