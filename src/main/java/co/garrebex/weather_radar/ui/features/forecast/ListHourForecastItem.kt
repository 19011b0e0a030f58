/*
 * Renders one 72 dp column of the hourly forecast row: time, weather icon, temperature and rain
 * probability, stacked and centred with 4 dp gaps. It reads a single HourlyWeather from the list
 * by index, and as a LazyItemScope extension it can only be called inside a lazy list item.
 */
package co.garrebex.weather_radar.ui.features.forecast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

import co.garrebex.weather_radar.model.forecast.HourlyWeather
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

import p.D_2

@Composable
fun LazyItemScope.ListHourForecastItem(
    index: Int,
    listHourly: List<HourlyWeather>,
) {
    // Indexing throws if index falls outside listHourly, so callers must pass an index taken from
    // this same list.
    val item = listHourly[index]
    // Only the last column gets 100 dp of end padding, which leaves empty space after the final
    // hour; with 24 entries, only index 23 gets it.
    Column(
        modifier = Modifier
            .padding(end = if (index == listHourly.lastIndex) 100.dp else 0.dp)
            .width(72.dp), verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = item.time,
            style = AppTextStyle.typography.j.copy(
                color = AppColor.white.copy(alpha = 0.7f),
                fontWeight = FontWeight.h
            )
        )
        VSpacing(4.dp)
        D_2.a(
            item.icon,
            Modifier.size(28.dp),
            null
        )
        VSpacing(4.dp)
        Text(
            text = item.temp,
            style = AppTextStyle.typography.k
        )
        VSpacing(4.dp)
        Row {
            // The rain icon comes from a fixed path in the app assets, not from item data, so
            // every column shows the same image.
            D_2.a(
                "file:///android_asset/icons/ic_get_rain_alerts.png",
                null
            )
            HSpacing(2.dp)
            Text(
                text = item.rainProbability,
                style = AppTextStyle.typography.j.copy(
                    color = AppColor.colorC6FF,
                    fontWeight = FontWeight.h
                )
            )
        }

    }
}
