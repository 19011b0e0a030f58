package co.garrebex.weather_radar

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import co.garrebex.weather_radar.AppHarness.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: the splash, then the intro on a first open, and Home once the flag is stored. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun firstOpenShowsIntroThenHomeAfterRestart() {
        rule.mainClock.autoAdvance = false
        val first = AppHarness.launch()
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
        rule.mainClock.autoAdvance = true
        rule.waitForText(AppHarness.app.getString(R.string.real_time))
        first.close()

        runBlocking { AppHarness.localStorage().updateRequestPermission(1) }
        val later = AppHarness.launch(firstOpen = null)
        // Home opens its launch paywall over itself for a user who is not premium; Back closes it.
        rule.waitForText(AppHarness.app.getString(R.string.get_full_access))
        later.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForText(AppHarness.app.getString(R.string.tabbar_forecast_title))
    }
}
