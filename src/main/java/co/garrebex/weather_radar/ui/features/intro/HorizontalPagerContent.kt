/*
 * Supplies the page content for a horizontal pager as a reusable function object, mapping page
 * indices 0, 1 and 2 to the three intro screens.
 */
package co.garrebex.weather_radar.ui.features.intro

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import co.garrebex.weather_radar.data.global.LocalizationManager

class HorizontalPagerContent(
    private val localizeManager: LocalizationManager
) : @Composable PagerScope.(page: Int) -> Unit {
    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        // Any other index renders nothing.
        when (page) {
            0 -> IntroPageHyperLocal(localizeManager)
            1 -> IntroPageRealTime(localizeManager)
            2 -> IntroPageHurricane(localizeManager)
        }
    }
}
