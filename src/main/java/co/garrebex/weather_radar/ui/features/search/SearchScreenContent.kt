/*
 * Builds the search screen body as a composable lambda that takes padding values: a top row with a
 * back control and the search bar, then one list, then a banner ad below. The list depends on the
 * search state: autocomplete places are shown as rows whose clicks go to the view model through
 * onResultItemClick, and otherwise the current-location and recent-search cards appear. Back pops
 * the search screen through popSearchScreen, and a loading indicator is emitted after the main
 * column while showLoadingDialog is true.
 */
package co.garrebex.weather_radar.ui.features.search

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import co.garrebex.weather_radar.data.global.AdsControlType
import co.garrebex.weather_radar.data.global.BannerAds
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.navigation.ScreenName
import co.garrebex.weather_radar.navigation.cusPopStack
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.LoadingIndicator
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import i0.j_2
import l4.b_2
import l4.d_2

fun SearchScreenContent(
    showLoadingDialog: MutableState<Boolean>,
    customTextSelectionColors: TextSelectionColors,
    navController: NavController,
    valueSearch: MutableState<String>,
    searchViewModel: SearchViewModel,
    context: Context,
    sellectTyping: MutableState<Boolean>,
    localizeManager: LocalizationManager,
    searchState: State<SearchState>
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier.fillMaxSize().background(AppColor.color91E, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1f gives this column all the height the banner does not take, so the ad stays at
        // the bottom of the outer column whatever the list length.
        Column(
            modifier = Modifier.weight(1f).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Back button drawn from an icon font glyph
                b_2.a(
                    d_2(61523),
                    j_2.g(Modifier, { popSearchScreen(navController) }, 3),
                    24.dp,
                    tint = AppColor.white
                )
                HSpacing(12.dp)
                // The custom selection colors are scoped to the search bar alone, and the lists
                // below keep the default colors.
                CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
                    searchBarContent(valueSearch, searchViewModel, context, sellectTyping, localizeManager)
                }
            }
            VSpacing(16.dp)
            // Reading searchState.value here makes the screen switch lists when the results
            // change: an empty listPlace shows the location cards, and three places show three
            // result rows.
            if (searchState.value.listPlace.isNotEmpty()) {
                LazyColumn {
                    addSearchItems(searchViewModel, context, searchState)
                }
            } else {
                LazyColumn {
                    addLocationItems(searchViewModel, context, localizeManager, searchState)
                }
            }
        }
        BannerAds(adsControlType = AdsControlType.Search)
    }
    if (showLoadingDialog.value) {
        LoadingIndicator(showLoadingDialog)
    }
}

fun popSearchScreen(navController: NavController) {
    navController.cusPopStack(ScreenName.SearchScreen)
}

fun LazyListScope.addSearchItems(
    searchViewModel: SearchViewModel,
    context: Context,
    searchState: State<SearchState>
) {
    // Rows are addressed by index, each one reading the place at that position from the current
    // state, and the click lambda captures that item so the posted action carries its placeId.
    items(searchState.value.listPlace.size) {
        val item =  searchState.value.listPlace[it]
        Column(
            modifier = j_2.g(Modifier, {
                onResultItemClick(searchViewModel, item, context)
            }, 3),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.address,
                modifier = Modifier.padding(vertical = 12.dp),
                style = AppTextStyle.typography.k
            )
            // The divider sits inside each row's column, so every row, the last included, ends
            // with one.
            Divider(color = AppColor.white.copy(alpha = 0.1f))
        }
    }
}

fun LazyListScope.addLocationItems(
    searchViewModel: SearchViewModel,
    context: Context,
    localizeManager: LocalizationManager,
    searchState: State<SearchState>
) {
    // Both slots are always added as list items, even when their card is skipped, so this branch
    // always holds two entries.
    item {
        // The current-location card appears only when its tempCurrent text is non-empty.
        if (searchState.value.currentLocation.tempCurrent != "") {
            CurrentWeather(searchState.value, searchViewModel, context, localizeManager)
        }
    }
    item {
        // The recent-search card has the same check on weatherRecentLocation and gets
        // timeRecentLocation as a separate argument.
        if (searchState.value.weatherRecentLocation.tempCurrent != "") {
            RecentSearch(
                searchState.value,
                searchViewModel,
                searchState.value.timeRecentLocation,
                context
            )
        }

    }
}
