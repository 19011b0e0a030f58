/*
 * Waits one second, then jumps the pager to page 2 without animation.
 */
package co.garrebex.weather_radar.ui.features.intro

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

suspend fun autoAdvanceToPageTwo(
    statePage: PagerState
) {
    delay(1000)
    statePage.scrollToPage(2)
}
