package co.garrebex.weather_radar.ui.features.subscription

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import co.garrebex.weather_radar.AppHarness
import co.garrebex.weather_radar.AppHarness.waitForText
import co.garrebex.weather_radar.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Home's launch paywall: the remote-config packages, the close button after the countdown, back to Home. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun listsRemotePackagesAndClosesAfterCountdown() {
        AppHarness.launch(firstOpen = false)
        rule.waitForText("Weekly Plan")
        rule.onNodeWithText("Yearly Plan").assertExists()
        rule.onNodeWithText("Monthly Plan").assertDoesNotExist()
        assertTrue(rule.onAllNodesWithContentDescription("Close").fetchSemanticsNodes().isEmpty())
        // The countdown runs on the main looper's clock: three seconds of it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        rule.waitUntil { rule.onAllNodesWithContentDescription("Close").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Close").performClick()
        rule.waitForText(AppHarness.app.getString(R.string.tabbar_setting_title))
        rule.onNodeWithText("Weekly Plan").assertDoesNotExist()
    }
}
