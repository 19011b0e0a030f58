package co.garrebex.weather_radar

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import co.garrebex.weather_radar.AppHarness.waitForText
import co.garrebex.weather_radar.data.global.StorekitManager
import com.google.android.gms.ads.AdView
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A purchase recorded by the test: no launch paywall, no banner asked for, Settings says VIP. */
@RunWith(RobolectricTestRunner::class)
class PremiumStateTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun text(id: Int) = AppHarness.app.getString(id)

    /** The app's StorekitManager singleton; the checked-in Hilt component implements no test entry point. */
    private fun storekit(): StorekitManager {
        val component = (AppHarness.app as GeneratedComponentManagerHolder).generatedComponent()
        val field = component.javaClass.getDeclaredField("provideStorekitManagerProvider").apply { isAccessible = true }
        return (field.get(component) as Provider<*>).get() as StorekitManager
    }

    @Test
    fun purchaseMakesTheUserPremiumFromTheStart() {
        val storekit = storekit()
        runBlocking { storekit.setPremium(true) }
        AdView.loadRequests.clear()
        try {
            AppHarness.launch(firstOpen = false).use {
                rule.waitForText(text(R.string.tabbar_setting_title))
                rule.onNodeWithText(text(R.string.tabbar_setting_title)).performClick()
                rule.waitForText(text(R.string.you_are_vip_user))
                rule.onAllNodesWithText(text(R.string.get_full_access)).assertCountEquals(0)
                assertTrue(AdView.loadRequests.isEmpty())
            }
        } finally {
            // The settings store outlives this test: the next ones start unpaid.
            runBlocking { storekit.setPremium(false) }
        }
    }
}
