/*
 * Jumps the pager, without animation, straight back to index 0.
 */
package co.garrebex.weather_radar.ui.features.chat_ai

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPageZero(statePage: PagerState) {
    statePage.scrollToPage(0)
}
