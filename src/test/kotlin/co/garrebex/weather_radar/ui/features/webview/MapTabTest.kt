package co.garrebex.weather_radar.ui.features.webview

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import co.garrebex.weather_radar.AppHarness
import co.garrebex.weather_radar.AppHarness.waitForText
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.ui.features.webview.domain.PanelMapActionType
import java.security.KeyPairGenerator
import java.time.Duration
import java.util.Base64
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Map tab: the device token is exchanged with the backend stand-in for a key, which the app decrypts
 * and hands the page in its start script; an overlay toggle goes to the page and is stored.
 */
@RunWith(RobolectricTestRunner::class)
class MapTabTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun View.findWebView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findWebView() } }

    @Test
    fun pageGetsDecryptedKeyAndOverlayToggleIsStored() {
        val rsa = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
        System.setProperty("weather.device.key", Base64.getEncoder().encodeToString(rsa.private.encoded))
        val server = AppHarness.start()
        val page = server.baseUrl + "map/index.html"
        System.setProperty("weather.map.url", page)
        val scenario = AppHarness.launch(firstOpen = false)
        // The stored place (other tests in this JVM may have changed it) is where the map starts.
        val here = runBlocking { AppHarness.localStorage().getCurrentLocation().first() }
        // Home's launch paywall comes first; Back closes it.
        rule.waitForText(AppHarness.app.getString(R.string.get_full_access))
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

        var webView: WebView? = null
        rule.waitUntil(20_000) { scenario.onActivity { webView = it.window.decorView.findWebView() }; webView != null }
        val web = shadowOf(webView)
        assertEquals(page, web.lastLoadedUrl)
        web.webViewClient.onPageFinished(webView, page)
        assertTrue(web.lastEvaluatedJavascript, web.lastEvaluatedJavascript.contains("key: '${server.mapKey}', lat: ${here.latitude}"))

        // The right-hand panel, top to bottom: map type, search, location, alerts, then fire and the other overlays.
        val fire = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.left > 240f }.sortedBy { it.boundsInRoot.top }[4]
        rule.onNode(SemanticsMatcher("fire overlay") { it.id == fire.id }).performClick()
        // The overlay's interstitial (which fails to load here) runs on the main looper's clock.
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            PanelMapActionType.Fire in runBlocking { AppHarness.localStorage().listOverlayMap().first() }
        }
        assertEquals("setOverlay('fire', true);", web.lastEvaluatedJavascript)
    }
}
