/*
 * Jumps the pager, without animation, straight to the page at index 1.
 */
package co.garrebex.weather_radar.ui.features.chat_ai

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToFirstPage(statePage: PagerState) {
    statePage.scrollToPage(1)
}
