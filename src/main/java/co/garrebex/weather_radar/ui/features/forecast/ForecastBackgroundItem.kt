/*
 * Builds a square forecast header that stacks a paged set of weather backgrounds, the app header,
 * and a bottom bar holding a background-list button and page dots. The page count comes from the
 * ForegroundWeatherType entries. Each page is drawn by IndicatorGridContent with the same
 * current-weather and next-day data taken from the forecast state. The same statePage value goes
 * to j_2.a and to the dot row, so the highlighted dot tracks the index that statePage.i() reports.
 */
package co.garrebex.weather_radar.ui.features.forecast

import H0.w_2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.features.forecast.domain.ForegroundWeatherType
import co.garrebex.weather_radar.ui.features.map.compose.HeaderCompose
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import i0.j_2
import p.D_2

/**
 * Reads state.value during composition, so it recomposes when the forecast state changes.
 */
@Composable
fun LazyItemScope.ForecastBackgroundItem(
    state: State<ForecastState>,
    statePage: w_2,
    navController: NavController,
    notificationClick: () -> Unit,
    localizationManager: LocalizationManager,
    showListBackground: () -> Unit,
) {
    // Both lookups are null-safe: if weatherData is null, every page gets null for current weather
    // and the next-day indicator.
    val currentWeatherData = state.value.weatherData?.currentWeather
    val nextDateIndicator = state.value.weatherData?.nextDayIndicator
    // One page and one dot per enum entry. With four entries there are four pages and four dots,
    // and adding an entry adds both without other changes here.
    val listBackground = ForegroundWeatherType.entries
    val totalPages = listBackground.size
    // Full width with aspect ratio 1 makes the box square. Children are drawn in order, so the
    // header and bottom bar sit over the pages.
    Box(modifier = Modifier.fillMaxWidth().aspectRatio(1f)) {
        // One page per background type
        j_2.a(
            totalPages,
            state = statePage,
            userScrollEnabled = true
        ) { page ->
            IndicatorGridContent(
                page = page,
                currentWeatherData = currentWeatherData,
                listBackground = listBackground,
                localizationManager = localizationManager,
                nextDateIndicator = nextDateIndicator
            )
        }
        // Declared after the pages so it draws above them. It is aligned to the top with 16/20/16
        // dp insets and no back button.
        HeaderCompose(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp
                )
                .fillMaxWidth(),
            navController = navController,
            showBack = false,
            notificationClick = notificationClick
        )
        // The gradient runs from fully transparent color91E at the top to opaque color91E at the
        // bottom, fading the background into the bar. SpaceBetween pushes the button to the start
        // and the dots to the end.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(brush = Brush.verticalGradient(
                    listOf(
                        AppColor.color91E.copy(alpha = 0f),
                        AppColor.color91E,
                    )
                )
                )
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // The background and border are applied before j_2.g receives the remembered lambda
            // and 3. The padding is added after that call, so it sits inside the rounded border.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = j_2.g(
                    Modifier
                        .background(
                            color = AppColor.black.copy(alpha = 0.3f),
                            shape = RoundedCornerShape(20.dp)
                        )
                        .border(
                            1.3.dp,
                            shape = RoundedCornerShape(20.dp),
                            color = AppColor.white.copy(alpha = 0.1f)
                        ),
                    remember(showListBackground) {
                        {
                            // The lambda is remembered with showListBackground as the key, so a
                            // new one is made only when the caller passes a different callback
                            // instance.
                            showListBackground.invoke()
                        }
                    },
                    3
                ).padding(horizontal = 12.dp, vertical = 6.dp)
            ) {
                D_2.a(
                    "file:///android_asset/icons/ic_forecast_photo.png",
                    null
                )
                HSpacing(4.dp)
                // The label comes from the localization key, so its wording depends on the active
                // locale.
                Text(
                    text = localizationManager.getLocalized("background_header_title"),
                    style = AppTextStyle.typography.h.copy(
                        fontWeight = FontWeight.h,
                    )
                )
            }
            // Page indicator dots
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // Each dot compares its index to statePage.i(). For example, with three pages and
                // i() returning 1, dot 1 is solid white and dots 0 and 2 are drawn at half alpha.
                repeat(totalPages) { iteration ->
                    val color =
                        if (statePage.i() == iteration) Color.White else Color.White.copy(
                            alpha = 0.5f
                        )
                    Box(
                        modifier = Modifier
                            .padding(3.dp)
                            .clip(CircleShape)
                            .background(
                                color,
                                shape = CircleShape
                            )
                            .size(6.dp)
                    )
                }
            }
        }
    }
}
