package co.garrebex.weather_radar.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tap gate every button of the app goes through: a second tap inside the debounce window is dropped. */
@RunWith(RobolectricTestRunner::class)
class ClickableSingleTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun repeatTapInsideWindowIsDroppedAndLaterTapRuns() {
        var clicks = 0
        rule.setContent {
            Box(Modifier.size(40.dp).testTag("b").clickableSingle { clicks++ })
        }
        rule.onNodeWithTag("b").performClick()
        rule.onNodeWithTag("b").performClick()
        rule.runOnIdle { assertEquals(1, clicks) }
        rule.mainClock.advanceTimeBy(600)
        rule.onNodeWithTag("b").performClick()
        rule.runOnIdle { assertEquals(2, clicks) }
    }
}
