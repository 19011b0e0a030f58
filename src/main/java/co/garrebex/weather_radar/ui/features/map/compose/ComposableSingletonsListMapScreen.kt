/*
 * Holds two composable lambdas with a LazyItemScope receiver, kept as fields of an object so the
 * same lambda instances are reused wherever they are passed. Each is meant to be used as an item
 * body in a lazy list. One draws a small rounded bar with spacing below it; the other shows a
 * native ad.
 */
package co.garrebex.weather_radar.ui.features.map.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import co.garrebex.weather_radar.data.global.AdsControlType
import co.garrebex.weather_radar.data.global.NativeAds
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.theme.AppColor

internal object ComposableSingletonsListMapScreen {

    // Rounded handle bar shown at the top of the map list, followed by a vertical gap
    val dragHandleItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .width(40.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppColor.color959, RectangleShape)
        ) {}
        VSpacing(16.dp)
    }

    /**
     * Ad list item; it only calls NativeAds with the ChangeMap control type and adds no layout of
     * its own.
     */
    val nativeAdItem: @Composable LazyItemScope.() -> Unit = {
        NativeAds(adsControlType = AdsControlType.ChangeMap)
    }
}
