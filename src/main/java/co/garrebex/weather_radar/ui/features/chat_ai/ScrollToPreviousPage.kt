/*
 * Jumps one page back; the top bar calls it only above page 0.
 */
package co.garrebex.weather_radar.ui.features.chat_ai

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPreviousPage(statePage: PagerState) {
    statePage.scrollToPage(statePage.currentPage - 1)
}
