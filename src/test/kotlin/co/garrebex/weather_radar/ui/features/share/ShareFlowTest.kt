package co.garrebex.weather_radar.ui.features.share

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import co.garrebex.weather_radar.AppHarness
import co.garrebex.weather_radar.AppHarness.waitForText
import co.garrebex.weather_radar.R
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Forecast tab's share button: the share screen with the place and the stub forecast's temperature, a send intent, back to Home. */
@RunWith(RobolectricTestRunner::class)
class ShareFlowTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun shareScreenSendsThePlaceAndItsTemperature() {
        val app = AppHarness.app
        runBlocking { AppHarness.localStorage().updateCurrentLocation(LatLng(40.7128, -74.0060)) }
        AppHarness.launch(firstOpen = false).use { scenario ->
            rule.waitForText(app.getString(R.string.get_full_access)) // the launch paywall over Home
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            rule.waitForText(app.getString(R.string.tabbar_forecast_title))
            rule.mainClock.advanceTimeBy(1_000)
            rule.onNodeWithText(app.getString(R.string.tabbar_forecast_title)).performClick()
            val placeholder = "Search for city or airport"
            rule.waitForText(placeholder)
            // The top bar: the search field, then the notification and share buttons.
            val search = rule.onNodeWithText(placeholder).fetchSemanticsNode()
            val buttons = search.parent!!.children.filter { SemanticsActions.OnClick in it.config }
            val share = buttons[buttons.indexOfFirst { it.id == search.id } + 2]
            rule.onNode(SemanticsMatcher("share button") { it.id == share.id }).performSemanticsAction(SemanticsActions.OnClick)

            rule.waitForText("\u00b0")
            val place = rule.onNodeWithTag("share_place")
            fun name() = place.fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
            rule.waitUntil(20_000) { name().isNotBlank() }
            rule.onAllNodesWithText(app.getString(R.string.setting_share_title))[1].performClick()
            val chooser = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            val temperature = Regex("-?\\d+(\\.\\d+)?\u00b0").find(text)!!.value
            rule.onNodeWithText(temperature).assertExists()
            assertTrue(text, text.startsWith(name()))

            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            rule.waitForText(placeholder)
        }
    }
}
