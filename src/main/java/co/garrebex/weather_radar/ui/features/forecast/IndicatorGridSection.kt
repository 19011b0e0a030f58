/*
 * Lays out today's indicators as one horizontally scrolling row, 88dp high, with a 16dp start
 * inset and 8dp between cards. The indicator list is read from the shared ForecastState. Each
 * position is drawn by an IndicatorGridContent built with the same premium flag, NavController and
 * localization manager, so every card follows one premium rule.
 */
package co.garrebex.weather_radar.ui.features.forecast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.model.forecast.TodayIndicator

internal class IndicatorGridSection(
    private val state: State<ForecastState>,
    private val isPremium: Boolean,
    private val navController: NavController,
    private val localizationManager: LocalizationManager,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // weatherData must be loaded before this composes, since the !! throws on null. An empty
        // indicator list leaves an empty 88dp strip.
        val weatherData = state.value.weatherData!!
        val todayIndicator = weatherData.todayIndicator
        
        LazyHorizontalGrid(
            rows = GridCells.Fixed(1),
            modifier = Modifier
                .height(88.dp)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            addIndicatorItems(
                todayIndicator,
                isPremium,
                navController,
                localizationManager
            )
        }
    }

    companion object {
        private fun LazyGridScope.addIndicatorItems(
            todayIndicator: List<TodayIndicator>,
            isPremium: Boolean,
            navController: NavController,
            localizationManager: LocalizationManager,
        ){
            // Creates one cell per indicator, indices 0 to size minus 1; the receiver here is the
            // grid item scope passed on to the card.
            items(todayIndicator.size) { index ->
                IndicatorGridContent(todayIndicator, isPremium, navController, localizationManager).invoke(this, index)
            }
        }
    }
}
