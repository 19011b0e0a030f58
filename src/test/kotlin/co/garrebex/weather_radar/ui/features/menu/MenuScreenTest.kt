package co.garrebex.weather_radar.ui.features.menu

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import co.garrebex.weather_radar.AppHarness
import co.garrebex.weather_radar.AppHarness.waitForText
import co.garrebex.weather_radar.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings tab: Restore asks the store, which answers unpaid, so the dialog says there is no purchase. */
@RunWith(RobolectricTestRunner::class)
class MenuScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun text(id: Int) = AppHarness.app.getString(id)

    @Test
    fun restoreWithoutPurchaseSaysSo() {
        val app = AppHarness.launch(firstOpen = false)
        // Home's launch paywall comes first; Back closes it.
        rule.waitForText(text(R.string.get_full_access))
        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForText(text(R.string.tabbar_setting_title))
        rule.onNodeWithText(text(R.string.tabbar_setting_title)).performClick()
        rule.waitForText(text(R.string.setting_restore_title))
        rule.onNodeWithText(text(R.string.setting_restore_title)).performScrollTo().performClick()
        rule.waitForText(text(R.string.you_dont_have_any_purchase))
    }
}
