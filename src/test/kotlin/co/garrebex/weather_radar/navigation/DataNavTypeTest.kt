package co.garrebex.weather_radar.navigation

import co.garrebex.weather_radar.model.forecast.IndicatorWeatherType
import co.garrebex.weather_radar.model.forecast.TodayIndicator
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A screen's data argument, registered by createArguments, reads back as the class it was sent as. */
@RunWith(RobolectricTestRunner::class)
class DataNavTypeTest {
    @Test
    fun aDataArgumentReadsBackAsItsClass() {
        val indicator = TodayIndicator(IndicatorWeatherType.UV, "5")
        val type = createArguments<TodayIndicator>().single().argument.type
        assertEquals(indicator, type.parseValue(Gson().toJson(indicator)))
    }
}
