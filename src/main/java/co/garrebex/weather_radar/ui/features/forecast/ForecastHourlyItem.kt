/*
 * Renders one 72dp-wide hourly forecast column for the entry at index. From top to bottom it shows
 * the time, the entry's icon, the temperature and the rain probability, separated by 4dp gaps,
 * with a fixed asset icon beside the probability. Every text field is shown exactly as stored on
 * HourlyWeather, with no formatting here.
 */
package co.garrebex.weather_radar.ui.features.forecast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import co.garrebex.weather_radar.model.forecast.HourlyWeather
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import p.D_2

@Composable
fun LazyItemScope.ForecastHourlyItem(
    listHour: List<HourlyWeather>,
    index: Int
) {
    // Throws if index lies outside listHour, so the caller must supply a valid index.
    val hour = listHour[index]
    // The fixed width keeps every hour column the same size whatever the length of its text.
    Column(
        modifier = Modifier.width(72.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = hour.time,
            style = AppTextStyle.typography.j.copy(
                color = AppColor.white.copy(alpha = 0.7f),
                fontWeight = FontWeight.Bold
            ),
        )
        VSpacing(4.dp)
        // The entry's own icon is constrained to 28dp, while the rain icon below gets no size
        // modifier.
        D_2.a(
            hour.icon,
            Modifier.size(28.dp),
            null,
            0f,
            null
        )
        VSpacing(4.dp)
        Text(
            text = hour.temp,
            style = AppTextStyle.typography.k
        )
        VSpacing(4.dp)
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            // This asset path is the same for every hour; only the probability text beside it
            // changes.
            D_2.a(
                "file:///android_asset/icons/ic_get_rain_alerts.png",
                null,
                null,
                0f,
                null
            )
            HSpacing(2.dp)
            Text(
                text = hour.rainProbability,
                style = AppTextStyle.typography.j.copy(
                    color = AppColor.colorC6FF,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
