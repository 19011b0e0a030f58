package co.garrebex.weather_radar.data.global

import android.graphics.Color
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.garrebex.mladkit.MLAdKit
import co.garrebex.mladkit.manager.BannerAdManager
import co.garrebex.mladkit.manager.NativeAdManager
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService

/**
 * The banner of a placement. Nothing is drawn for premium users, for a placement the remote
 * config disables, or until a banner has loaded.
 */
@Composable
fun BannerAds(
    type: AdsControlType,
    modifier: Modifier = Modifier,
    premiumViewModel: AppPremiumViewModel = hiltViewModel()
) {
    val isPremium = premiumViewModel.storekitStateFlow.collectAsStateWithLifecycle().value.isPremium
    val isEnabled = remember(type) {
        RemoteConfigService.getAdsControl().bannerAds.orEmpty()
            .any { it.type == type.key() && it.isEnable }
    }
    if (isPremium || !isEnabled) return
    val context = LocalContext.current
    val adUnitIds = listOf(MLAdKit.bannerTestAdUnitId)
    LaunchedEffect(type) {
        BannerAdManager.preloadBannerAds(context, adUnitIds, Color.BLACK, false)
    }
    val adView = BannerAdManager.getBanner(adUnitIds) ?: return
    AndroidView(
        factory = {
            (adView.parent as? ViewGroup)?.removeView(adView)
            adView
        },
        modifier = modifier.fillMaxWidth()
    )
}

/**
 * The native ad of a placement, drawn as its headline, body and call to action. Nothing is drawn
 * for premium users, for a placement the remote config disables, or until an ad has loaded.
 */
@Composable
fun NativeAds(
    adsControlType: AdsControlType,
    modifier: Modifier = Modifier,
    premiumViewModel: AppPremiumViewModel = hiltViewModel()
) {
    val isPremium = premiumViewModel.storekitStateFlow.collectAsStateWithLifecycle().value.isPremium
    val isEnabled = remember(adsControlType) {
        RemoteConfigService.getAdsControl().nativeAds
            .any { it.type == adsControlType.key() && it.isEnable }
    }
    if (isPremium || !isEnabled) return
    val context = LocalContext.current
    val adUnitIds = listOf(MLAdKit.nativeTestAdUnitId)
    LaunchedEffect(adsControlType) {
        NativeAdManager.preloadNative(context, adUnitIds)
    }
    val nativeAd = NativeAdManager.getNativeAd(adUnitIds) ?: return
    Column(modifier = modifier.fillMaxWidth().padding(8.dp)) {
        nativeAd.headline?.let { Text(it) }
        nativeAd.body?.let { Text(it) }
        nativeAd.callToAction?.let { Text(it) }
    }
}
