/*
 * Holds a composable lambda that renders BannerAds with the Intro ad control type.
 */
package co.garrebex.weather_radar.ui.features.intro

import androidx.compose.runtime.Composable
import co.garrebex.weather_radar.data.global.AdsControlType
import co.garrebex.weather_radar.data.global.BannerAds

val introScreenBannerAds: @Composable () -> Unit =
    { BannerAds(adTypeControl = AdsControlType.Intro) }
