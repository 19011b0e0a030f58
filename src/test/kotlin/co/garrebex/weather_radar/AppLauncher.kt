package co.garrebex.weather_radar

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test (the suite runs classes named *Test): starts the app from its launcher activity with
 * the stand-in servers, waits for the screen after the splash, prints its texts and writes
 * target/app-screen.png. Run: mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
class AppLauncher {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun texts() = rule.onAllNodesWithText("", substring = true, useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun launch() {
        val scenario = AppHarness.launch(firstOpen = null)
        // The splash shows no text; the screen after it does.
        rule.waitUntil(30_000) { texts().isNotEmpty() }
        rule.mainClock.advanceTimeBy(2_000)
        rule.waitForIdle()
        println("Screen texts:")
        texts().forEach { println("  $it") }
        // Compose's captureToImage waits for a frame on a looper that Robolectric runs on this
        // thread, so the window is drawn here directly (real graphics).
        val file = File("target/app-screen.png")
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Screenshot: ${file.absolutePath}")
    }
}
