package co.garrebex.weather_radar.ui.features.intro

import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import co.garrebex.weather_radar.AppHarness
import co.garrebex.weather_radar.AppHarness.waitForText
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.activity.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A first open: the three intro pages, the permissions, the device location stored, the rating dialog, then Home. */
@RunWith(RobolectricTestRunner::class)
class IntroFlowTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun tapContinue() {
        rule.waitForText("Continue")
        rule.onNodeWithText("Continue").performClick()
        rule.mainClock.advanceTimeBy(1_500) // the page scrolls a second after the tap
    }

    @Test
    fun firstOpenGoesThroughIntroToHomeAndStoresTheDeviceLocation() {
        val app = AppHarness.app
        AppHarness.start(*emptyArray()) // the stand-in server; no permission granted yet
        runBlocking { AppHarness.localStorage().updateRequestPermission(0) }
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.8781; longitude = -87.6298 }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            tapContinue() // page 1 asks for location; the user grants it
            AppHarness.start()
            tapContinue() // page 2 reads the current location
            tapContinue() // the last Continue asks for a rating
            rule.waitForText(app.getString(R.string.mind_leaving_us))
            rule.onNodeWithText(app.getString(R.string.nothanks)).performClick()
            // Home, and over it the launch paywall of a user who is not premium; Back closes it.
            rule.waitForText(app.getString(R.string.get_full_access))
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            rule.waitForText(app.getString(R.string.tabbar_forecast_title))
        }
        AppHarness.launch(firstOpen = null).use {
            rule.waitForText(app.getString(R.string.get_full_access)) // a later start: Home's paywall, no intro
        }
        runBlocking {
            assertFalse(AppHarness.localStorage().isFirstOpen().first())
            val stored = AppHarness.localStorage().getCurrentLocation().first()
            assertEquals(41.8781, stored.latitude, 1e-6)
            assertEquals(-87.6298, stored.longitude, 1e-6)
        }
    }
}
