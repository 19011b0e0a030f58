package co.garrebex.weather_radar.ui.features.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import co.garrebex.weather_radar.AppHarness
import co.garrebex.weather_radar.AppHarness.waitForText
import co.garrebex.weather_radar.R
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A later open: Home's launch paywall once, its three tabs, and the search sheet opened from the Forecast tab. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun text(id: Int) = AppHarness.app.getString(id)

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun waitGone(text: String) = rule.waitUntil(20_000) { !shown(text) }

    private fun tab(id: Int) {
        rule.mainClock.advanceTimeBy(1_000) // past the tap debounce of clickableSingle
        rule.onNodeWithText(text(id)).performClick()
    }

    @Test
    fun tabsSwitchPagesAndThePaywallShowsOnce() {
        AppHarness.launch(firstOpen = false).use { scenario ->
            rule.waitForText(text(R.string.get_full_access)) // the launch paywall over Home
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            rule.waitForText(text(R.string.tabbar_map_title))

            val placeholder = "Search for city or airport" // the Forecast page's search field
            tab(R.string.tabbar_forecast_title)
            rule.waitForText(placeholder)
            tab(R.string.tabbar_setting_title)
            rule.waitForText(text(R.string.setting_header_title))
            tab(R.string.tabbar_map_title)
            waitGone(text(R.string.setting_header_title))

            tab(R.string.tabbar_forecast_title)
            rule.waitForText(placeholder)
            rule.onNodeWithText(placeholder).performClick()
            rule.waitUntil(20_000) { shown(text(R.string.search)) } // the search sheet's field
            rule.waitForIdle()
            rule.onNodeWithContentDescription("fa-f053").performSemanticsAction(SemanticsActions.OnClick) // the sheet's back arrow
            waitGone(text(R.string.search))
            assertFalse(shown(text(R.string.get_full_access))) // the paywall showed once
        }
    }
}
