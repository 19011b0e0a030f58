/*
 * Renders the hourly forecast row by handing the current ForecastState to ListHourForecast
 * together with an interval-click callback. The callback is bound to this instance's premium flag,
 * view model and NavController. Premium users get a ChangeIntervalHour action and others are sent
 * to the subscription screen.
 */
package co.garrebex.weather_radar.ui.features.forecast

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import co.garrebex.weather_radar.data.analytics.AnalyticHelper
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.navigation.ScreenName
import co.garrebex.weather_radar.navigation.cusNavigate

internal class HourForecastItem(
    private val localizationManager: LocalizationManager,
    private val state: State<ForecastState>,
    private val isPremium: Boolean,
    private val forecastViewModel: ForecastViewModel,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Reading state.value during composition re-runs this item whenever a new ForecastState is
        // set.
        val forecastViewState = state.value
        ListHourForecast(
            forecastViewState,
            {
                onIntervalClick(isPremium, forecastViewModel, navController)
            },
            localizationManager
        )
    }

    companion object {
        /**
         * Handles a click on the hourly interval.
         * Tracks analytics and either changes interval or navigates to subscription.
         */
        private fun onIntervalClick(isPremium: Boolean, model: ForecastViewModel, navController: NavController) {
            AnalyticHelper.selectInterval()
            // Analytics is logged before the branch, so every tap is counted whether or not it
            // changes the interval.
            if (isPremium) model.postAction(ForecastAction.ChangeIntervalHour)
            else navController.cusNavigate(ScreenName.SubscriptionScreen)
        }
    }
}
