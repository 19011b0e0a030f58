/*
 * Renders the multi-day part of the forecast list: a localized heading carrying the number of
 * upcoming days, an 8dp gap, then the ItemNextDay rows. The day data and the one-hour-detail flag
 * are read from the shared ForecastState on each composition. The selected-day index is a
 * MutableState passed straight through to ItemNextDay. Interval taps go through the companion
 * handler, which records analytics and then either asks the view model to change the interval or
 * sends non-premium users to the subscription screen.
 */
package co.garrebex.weather_radar.ui.features.forecast

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import co.garrebex.weather_radar.data.analytics.AnalyticHelper
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.navigation.ScreenName
import co.garrebex.weather_radar.navigation.cusNavigate
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.theme.AppTextStyle

internal class DayForecastItem(
    private val localizationManager: LocalizationManager,
    private val indexShowDetail: MutableState<Int>,
    private val isPremium: Boolean,
    private val navController: NavController,
    private val state: State<ForecastState>,
    private val forecastViewModel: ForecastViewModel,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // weatherData must be loaded before this item composes, because the !! throws a
        // NullPointerException when it is null. Reading state.value here makes the item recompose
        // whenever the forecast state changes.
        val weatherData = state.value.weatherData!!
        val nextDayIndicator = weatherData.nextDayIndicator

        // The template's #INDEX placeholder becomes the count of day entries, so seven entries
        // turn it into "7".
        Text(
            text = localizationManager.getLocalized("forecast_nextdays_title")
                .replace("#INDEX", nextDayIndicator.size.toString()),
            modifier = Modifier.padding(horizontal = 16.dp)
                .fillMaxWidth(),
            style = AppTextStyle.typography.i.copy(fontWeight = FontWeight.h)
        )
        
        VSpacing(8.dp)
        
        ItemNextDay(
            nextDayIndicator,
            indexShowDetail,
            {
                onIntervalClick(isPremium, forecastViewModel, navController)
            },
            state.value.isOneHourDetailDay(),
            isPremium,
            navController,
            localizationManager
        )
    }

    companion object {
        /**
         * Handles a click on the detail day interval.
         * Tracks analytics and either changes interval or navigates to subscription.
         */
        private fun onIntervalClick(isPremium: Boolean, model: ForecastViewModel, navController: NavController) {
            AnalyticHelper.selectInterval()
            if (isPremium) model.postAction(ForecastAction.ChangeIntervalDetailDay)
            else navController.cusNavigate(ScreenName.SubscriptionScreen)
        }
    }
}
