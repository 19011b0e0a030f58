package co.garrebex.weather_radar.ui.features.forecast

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import co.garrebex.weather_radar.AppHarness
import co.garrebex.weather_radar.AppHarness.waitForText
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.model.forecast.IndicatorWeatherType
import co.garrebex.weather_radar.model.forecast.WeatherCodeType
import co.garrebex.weather_radar.model.forecast.description
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import java.net.URL
import kotlin.math.abs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Forecast tab and its Search sheet, from the app's start, against the loopback stand-in. */
@RunWith(RobolectricTestRunner::class)
class ForecastSearchTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app get() = AppHarness.app

    // A later open at [place], then the Forecast tab, until it shows the stand-in's temperature there.
    private fun openForecastAt(place: LatLng) {
        AppHarness.start()
        runBlocking { AppHarness.localStorage().updateCurrentLocation(place) }
        val scenario = AppHarness.launch(firstOpen = false)
        // Home opens its launch paywall over itself for a user who is not premium; Back closes it.
        rule.waitForText(app.getString(R.string.get_full_access))
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        val tab = app.getString(R.string.tabbar_forecast_title)
        rule.waitForText(tab)
        rule.onAllNodesWithText(tab, useUnmergedTree = true)[0].performClick()
        waitForTemperatureOf(place)
    }

    // The current temperature as the tab prints it ("38.3°", Fahrenheit as the app asks), within 0.2° of what
    // the stand-in computes.
    private fun waitForTemperatureOf(place: LatLng) {
        val url = "${AppHarness.server.baseUrl}v1/forecast?latitude=${place.latitude}&longitude=${place.longitude}&temperature_unit=fahrenheit"
        val expected = JsonParser.parseString(URL(url).readText()).asJsonObject["current_weather"].asJsonObject["temperature"].asDouble
        val shown = SemanticsMatcher("shows $expected°") { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty()
                .any { it.text.endsWith("°") && it.text.dropLast(1).toDoubleOrNull()?.let { t -> abs(t - expected) < 0.2 } == true }
        }
        rule.waitUntil(20_000) { rule.onAllNodes(shown, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun forecastShowsTheStoredPlaceAndOneHourNeedsPremium() {
        val place = LatLng(35.6762, 139.6503)
        openForecastAt(place)
        rule.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("1h"))
        rule.onNodeWithText(app.getString(R.string.best_value)).assertDoesNotExist()
        rule.onNodeWithText("1h").performClick()
        rule.waitForText(app.getString(R.string.best_value))
        // A background picked in its sheet is stored, and still chosen after the app restarts.
        val resumed = { act: (Activity) -> Unit ->
            getInstrumentation().runOnMainSync { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).forEach(act) }
        }
        resumed { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        rule.waitForText("Background")
        rule.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Background"))
        rule.onNodeWithText("Background").performClick()
        rule.waitForText("Japan")
        rule.onNodeWithText("Japan").performScrollTo().performClick()
        val foreground = { runBlocking { AppHarness.localStorage().getForegroundWeather().first() } }
        rule.waitUntil(10_000) { rule.waitForIdle(); foreground() == "Japan" }
        resumed { it.finish() }
        openForecastAt(place)
        assertEquals("Japan", foreground())
        // Today's high as the next days list prints it ("80.1°F").
        val url = "${AppHarness.server.baseUrl}v1/forecast?latitude=${place.latitude}&longitude=${place.longitude}&daily=temperature_2m_max&temperature_unit=fahrenheit"
        val high = JsonParser.parseString(URL(url).readText()).asJsonObject["daily"].asJsonObject["temperature_2m_max"].asJsonArray[0].asDouble
        rule.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("$high°F"))
    }

    @Test
    fun indicatorTitlesReachTheBandEdges() {
        assertEquals("heat_stroke_imminent", IndicatorWeatherType.Feels.description(150.0))
        assertEquals("very_clear", IndicatorWeatherType.Visbility.description(20.0))
    }

    @Test
    fun uvHumidityAndHeavyHailGetTheirOwnKeys() {
        assertEquals("moderate_risk", IndicatorWeatherType.UV.description(5.0))
        assertEquals("no_discomfort", IndicatorWeatherType.Humidity.description(20.0))
        assertEquals("thunderstorm_heavy_hail", WeatherCodeType.Thunderstorm99.description())
    }

    @Test
    fun searchListsMatchingPlacesAndPickingOneShowsItsWeather() {
        openForecastAt(LatLng(51.5072, -0.1276))
        rule.onNodeWithText("Search for city or airport").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("New")
        rule.waitForText("New York, New York")
        rule.onNodeWithText("Los Angeles", substring = true).assertDoesNotExist()
        rule.onNodeWithText("New York, New York").performClick()
        waitForTemperatureOf(LatLng(40.7128, -74.0060))
    }
}
