/*
 * Picks the hour-by-hour section by premium status. Premium users get HouseByHouseUnlock, bound to
 * the view model and the current state value. Everyone else gets HouseByHouseLock, whose get
 * action records an analytics event before navigating to the subscription screen.
 */
package co.garrebex.weather_radar.ui.features.forecast

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.navigation.NavController
import co.garrebex.weather_radar.data.analytics.AnalyticHelper
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.navigation.ScreenName
import co.garrebex.weather_radar.navigation.cusNavigate

@Composable
fun LazyItemScope.ForecastUnlockItem(
    isPremium: Boolean,
    forecastViewModel: ForecastViewModel,
    haptic: HapticFeedback,
    localizationManager: LocalizationManager,
    state: State<ForecastState>,
    navController: NavController
) {
    if (isPremium) {
        HouseByHouseUnlock(
            forecastViewModel = forecastViewModel,
            state = state.value,
            haptic = haptic,
            localizationManager = localizationManager
        )
    } else {
        // On each click the analytics call runs first, then navigation starts.
        HouseByHouseLock(
            onClickGet = {
                AnalyticHelper.selectHourByHour()
                navController.cusNavigate(ScreenName.SubscriptionScreen)
            },
            localizationManager = localizationManager
        )
    }
}
