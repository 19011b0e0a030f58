package co.garrebex.weather_radar.ui.features.menu

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.espresso.Espresso
import co.garrebex.weather_radar.AppHarness
import co.garrebex.weather_radar.AppHarness.waitForText
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.config.AppEnvConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Settings tab: the items are listed; Restore asks the store, which answers unpaid, so the dialog says
 * there is no purchase (OK or Back closes it); Contact us, Share and Terms start their intents; the
 * header opens the paywall.
 */
@RunWith(RobolectricTestRunner::class)
class MenuScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun text(id: Int) = AppHarness.app.getString(id)

    /** Taps the row titled [id] and returns the intent it started (the target, if in a chooser). */
    private fun tap(id: Int): Intent {
        val started = shadowOf(AppHarness.app)
        while (started.nextStartedActivity != null) Unit
        rule.onNodeWithText(text(id)).performScrollTo().performClick()
        rule.waitForIdle()
        val intent = started.nextStartedActivity
        return intent.getParcelableExtra(Intent.EXTRA_INTENT) ?: intent
    }

    private fun openSettings() {
        val app = AppHarness.launch(firstOpen = false)
        // Home's launch paywall comes first; Back closes it.
        rule.waitForText(text(R.string.get_full_access))
        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForText(text(R.string.tabbar_setting_title))
        rule.onNodeWithText(text(R.string.tabbar_setting_title)).performClick()
        rule.waitForText(text(R.string.setting_restore_title))
    }

    @Test
    fun settingsItemsDoTheirJobs() {
        // An installed build carries its version; the manifest here names none.
        shadowOf(AppHarness.app.packageManager).getInternalMutablePackageInfo(AppHarness.app.packageName).versionName = "1.2.3"
        openSettings()
        listOf(R.string.setting_rating_title, R.string.setting_contactus_title, R.string.setting_share_title,
            R.string.setting_term_title, R.string.setting_policy_title).forEach { rule.onNodeWithText(text(it)).performScrollTo() }

        rule.onNodeWithText(text(R.string.setting_restore_title)).performScrollTo().performClick()
        rule.waitForText(text(R.string.you_dont_have_any_purchase))
        rule.onNodeWithText(text(R.string.ok)).performClick()

        val mail = tap(R.string.setting_contactus_title)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("[Android] ${AppEnvConfig.appName} 1.2.3 - Support", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val share = tap(R.string.setting_share_title)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(AppEnvConfig.playStoreUrl))
        assertEquals("http://company.example/policies/#tos", tap(R.string.setting_term_title).dataString)

        rule.onNodeWithText(text(R.string.setting_header_title)).performScrollTo().performClick()
        rule.waitForText(text(R.string.get_full_access))
    }

    @Test
    fun backClosesTheRestoreDialog() {
        openSettings()
        rule.onNodeWithText(text(R.string.setting_restore_title)).performScrollTo().performClick()
        rule.waitForText(text(R.string.you_dont_have_any_purchase))
        Espresso.pressBack()
        rule.onNodeWithText(text(R.string.you_dont_have_any_purchase)).assertDoesNotExist()
    }
}
