package co.garrebex.weather_radar

import android.Manifest
import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import co.garrebex.stubs.WeatherStubServer
import co.garrebex.weather_radar.data.local_storage.LocalStorage
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as Android does, with the outside servers replaced by the loopback stand-in:
 * [start] starts the stand-in once per test run and points the app's base URLs at it, [launch]
 * opens the app from its launcher entry (MainActivity), [waitForText] waits for a text on screen.
 * Use it with createEmptyComposeRule().
 */
object AppHarness {
    /** The stand-in of the forecast service, geocoding, place search and the app's backend. */
    val server: WeatherStubServer by lazy {
        WeatherStubServer().also {
            System.setProperty("weather.api.url", it.baseUrl)
            System.setProperty("weather.maps.api.url", it.baseUrl)
            System.setProperty("places.url", it.baseUrl.trimEnd('/'))
        }
    }

    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Starts the stand-in (once) and grants [permissions]; by default location and notifications. */
    fun start(
        vararg permissions: String = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS,
        )
    ): WeatherStubServer {
        shadowOf(app).grantPermissions(*permissions)
        return server
    }

    /**
     * Opens the app the way the launcher does: the manifest's MAIN/LAUNCHER activity (MainActivity).
     * The settings store lives as long as the JVM, not one test, so [firstOpen] sets the stored
     * first-open flag before the start (true: the intro comes; false: Home; null: kept as stored).
     */
    fun launch(firstOpen: Boolean? = true): ActivityScenario<ComponentActivity> {
        start()
        firstOpen?.let { runBlocking { localStorage().updateRequestPermission(if (it) 0 else 1) } }
        val intent = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) { "no launcher activity" }
        return ActivityScenario.launch(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The app's own settings store, as the screens read it. */
    fun localStorage(): LocalStorage = LocalStorage(app)

    /** Waits until some node shows [text] (a substring); the main looper runs meanwhile. */
    fun ComposeTestRule.waitForText(text: String, timeoutMs: Long = 20_000) = waitUntil(timeoutMs) {
        onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }
}
