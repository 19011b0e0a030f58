package co.garrebex.weather_radar.ui.features.webview

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Map tab: the device token is exchanged with the backend stand-in for a key, which the app decrypts
 * and hands the page in its start script; an overlay toggle and a map type picked in the sheet go to
 * the page, and the overlay is still on in the start script after a restart.
 */
@RunWith(RobolectricTestRunner::class)
class MapTabTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The map settings hold for the whole test JVM: later tests start without a map page. */
    @After
    fun clearMapSettings() {
        System.clearProperty("weather.device.key")
        System.clearProperty("weather.map.url")
    }

    private fun View.findWebView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findWebView() } }

    @Test
    fun pageGetsKeyOverlayAndMapTypeAndOverlayOutlastsRestart() {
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
        val panel = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.left > 240f }.sortedBy { it.boundsInRoot.top }
        rule.onNode(SemanticsMatcher("fire overlay") { it.id == panel[4].id }).performClick()
        // The overlay's interstitial (which fails to load here) runs on the main looper's clock.
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            PanelMapActionType.Fire in runBlocking { AppHarness.localStorage().listOverlayMap().first() }
        }
        assertEquals("setOverlay('fire', true);", web.lastEvaluatedJavascript)

        // The map-type sheet: Temperature goes to the page in two steps, the second once the page answers the first.
        rule.onNode(SemanticsMatcher("map type") { it.id == panel[0].id }).performClick()
        val temperature = AppHarness.app.getString(R.string.select_temperature_longtitle)
        rule.waitForText(temperature)
        rule.onAllNodesWithText(temperature).onFirst().performClick()
        rule.waitUntil(10_000) { web.lastEvaluatedJavascript == "setMapOption('overlay', 'temp');" }
        web.lastEvaluatedJavascriptCallback.onReceiveValue("null")
        assertEquals("setMapOption('product', 'ecmwf');", web.lastEvaluatedJavascript)

        // After a restart the page starts with the fire overlay still on.
        scenario.close()
        val again = AppHarness.launch(firstOpen = false)
        rule.waitForText(AppHarness.app.getString(R.string.get_full_access))
        again.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        webView = null
        rule.waitUntil(20_000) { again.onActivity { webView = it.window.decorView.findWebView() }; webView != null }
        shadowOf(webView).webViewClient.onPageFinished(webView, page)
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("fire: true"))
    }
}
