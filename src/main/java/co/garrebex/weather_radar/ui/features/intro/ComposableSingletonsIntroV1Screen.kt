/*
 * Holds a composable lambda, same body as introScreenBannerAds, rendering BannerAds with
 * AdsControlType.Intro.
 */
package co.garrebex.weather_radar.ui.features.intro

import androidx.compose.runtime.Composable
import co.garrebex.weather_radar.data.global.AdsControlType
import co.garrebex.weather_radar.data.global.BannerAds

val introV1ScreenBannerAds: @Composable () -> Unit =
    { BannerAds(adTypeControl = AdsControlType.Intro) }
