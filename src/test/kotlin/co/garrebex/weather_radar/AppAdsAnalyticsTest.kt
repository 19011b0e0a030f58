package co.garrebex.weather_radar

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import co.garrebex.weather_radar.AppHarness.waitForText
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the app's start: the intro's last step is tracked with the common properties; Home asks for its banner. */
@RunWith(RobolectricTestRunner::class)
class AppAdsAnalyticsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun text(id: Int) = AppHarness.app.getString(id)

    @Test
    fun introStepIsTrackedAndHomeAsksForItsBanner() {
        val firebase = FirebaseAnalytics.getInstance(AppHarness.app)
        AppHarness.launch().use {
            rule.waitForText(text(R.string.real_time))
            repeat(3) {
                rule.onNodeWithText(text(R.string.intro_continue_title)).performClick()
                rule.mainClock.advanceTimeBy(1_500)
            }
            rule.waitUntil(10_000) { firebase.loggedEvents.any { it.first == "rating" } }
        }
        val params = firebase.loggedEvents.last { it.first == "rating" }.second!!
        assertTrue(params.keySet().containsAll(listOf("app_version", "device_vendor", "date_install")))

        AdView.loadRequests.clear()
        AppHarness.launch(firstOpen = false).use { later ->
            rule.waitForText(text(R.string.get_full_access))
            later.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            rule.waitForText(text(R.string.tabbar_forecast_title))
            rule.waitUntil(10_000) { AdView.loadRequests.isNotEmpty() }
        }
    }
}
