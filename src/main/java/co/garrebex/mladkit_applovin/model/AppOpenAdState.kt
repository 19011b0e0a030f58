/*
 * Extends the shared AdState with the loaded MAX ad and a flag for returning from background;
 * toString appends the base state's text.
 */
package co.garrebex.mladkit_applovin.model

import co.garrebex.mladkit_core.model.AdState

import com.applovin.mediation.MaxAd

class AppOpenAdState : AdState() {
    var ad: MaxAd? = null
    var isAppFromBackground: Boolean = false
    override fun toString(): String {
        return "AppOpenAdState(" +
                "ad=$ad, " +
                "isAppFromBackground=$isAppFromBackground) " +
                super.toString()
    }
}
