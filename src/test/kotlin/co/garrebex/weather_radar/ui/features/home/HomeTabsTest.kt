package co.garrebex.weather_radar.ui.features.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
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

/** A later open: Home's launch paywall once, its three tabs, and each bottom sheet opened from its button and closed. */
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

    /** The sheet showing [title] closes by its icon [close] (the stand-in icon's "fa-<code point>"). */
    private fun closeSheet(title: String, close: String) {
        rule.waitUntil(20_000) { shown(title) }
        rule.waitForIdle()
        rule.onNodeWithContentDescription(close).performSemanticsAction(SemanticsActions.OnClick)
        waitGone(title)
    }

    /** The Map tab's right-hand panel, top to bottom: map type, search, location, alerts, overlays. */
    private fun panel(index: Int) {
        rule.mainClock.advanceTimeBy(1_000)
        val button = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.left > 240f }.sortedBy { it.boundsInRoot.top }[index]
        rule.onNode(SemanticsMatcher("panel $index") { it.id == button.id }).performClick()
    }

    @Test
    fun tabsSwitchPagesAndThePaywallShowsOnce() {
        AppHarness.launch(firstOpen = false).use { scenario ->
            rule.waitForText(text(R.string.get_full_access)) // the launch paywall over Home
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            rule.waitForText(text(R.string.tabbar_map_title))
            panel(0)
            closeSheet(text(R.string.weather_map), "fa-f057") // ChangeMap
            panel(3)
            closeSheet(text(R.string.notifications), "fa-f057") // Notification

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
            closeSheet(text(R.string.search), "fa-f053") // the search sheet's field, its back arrow
            rule.onNodeWithText("Background").performClick()
            closeSheet(text(R.string.background_header_title), "fa-f104") // ChangeBackground
            assertFalse(shown(text(R.string.get_full_access))) // the paywall showed once
        }
    }
}
