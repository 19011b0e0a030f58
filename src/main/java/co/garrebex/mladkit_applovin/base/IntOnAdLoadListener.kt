package co.garrebex.mladkit_applovin.base

import com.applovin.mediation.MaxError

interface IntOnAdLoadListener {
    fun onAdLoadSuccess(ad: Any)

    fun onAdFailToLoad(adError: MaxError)
}
