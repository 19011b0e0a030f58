/*
 * Advances the intro one page or, from the last page, finishes it through onDoneIntro.
 */
package co.garrebex.weather_radar.ui.features.intro

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

fun advancePageOrFinish(
    statePage: PagerState,
    indexPage: MutableIntState,
    onShowRating: MutableState<Boolean>
) {
    // Page 0 yields index 1 and page 1 yields 2; page 2 finishes instead.
    if (statePage.currentPage < 2) {
        indexPage.intValue = statePage.currentPage+1
    } else {
        onDoneIntro(onShowRating)
    }
}
