package co.garrebex.mladkit_core.model

import android.content.Context

/**
 * Which ads to preload. Banner and native preloads need their params.
 */
data class LoadAdRequest(
    val preloadBanner: Boolean = false,
    val bannerParams: BannerParams? = null,
    val preloadNative: Boolean = false,
    val nativeParams: NativeParams? = null,
    val preloadAppOpen: Boolean = false,
    val preloadAppResume: Boolean = false,
    val preloadInterstitial: Boolean = false,
    val preloadReward: Boolean = false,
) {
    data class BannerParams(
        val context: Context,
        val adUnitIds: List<String>,
        val backgroundColor: Int,
        val hasOrientation: Boolean,
    )

    data class NativeParams(
        val context: Context,
        val adUnitIds: List<String>,
    )
}
