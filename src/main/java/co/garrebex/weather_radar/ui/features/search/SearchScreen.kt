/*
 * Builds the location search screen from the SearchViewModel's view state and sends every user
 * interaction back to it through postAction. While a search is active, the body lists the search
 * results; otherwise it shows the current-location card, the favorites and the most recent search
 * inside StateLayoutScreen. The screen keeps three pieces of local state: the field text, a
 * loading flag copied from the view state, and whether the remove-favorite dialog is open.
 * Removing a favorite takes two steps. A swipe first posts RemoveFavoriteClick with the location,
 * and the dialog's confirm then posts RemoveFavorite, which carries no location of its own.
 */
package co.garrebex.weather_radar.ui.features.search

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import co.garrebex.weather_radar.base.BaseView
import co.garrebex.weather_radar.data.global.LocalLocalizationManager
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.model.forecast.LocationSearchDomain
import co.garrebex.weather_radar.navigation.ScreenName
import co.garrebex.weather_radar.navigation.cusPopStack
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import coil.compose.AsyncImage
import com.google.android.gms.maps.model.LatLng
import l4.a
import l4.d_2
import me.saket.swipe.SwipeAction
import me.saket.swipe.SwipeableActionsBox

@Composable
fun SearchScreen(navController: NavController, searchViewModel: SearchViewModel = hiltViewModel()) {
    // Collection follows the lifecycle, so updates stop arriving while the screen is not active.
    // Each new state recomposes the screen.
    val state by searchViewModel.viewState.collectAsStateWithLifecycle()
    // Remembered here and passed to SearchTextFieldView, so the field's text survives
    // recomposition. The field reads and writes this same object.
    val textState = remember { mutableStateOf("") }
    val context = LocalContext.current
    val manager = LocalLocalizationManager.current

    val selectionColors = TextSelectionColors(
        handleColor = AppColor.white,
        backgroundColor = AppColor.white.copy(alpha = 0.1f)
    )

    // Mirrors state.isLoading() for AppLoading. It is written from an effect after composition, so
    // the overlay changes on the following recomposition.
    val isLoading = remember { mutableStateOf(false) }
    // Set to true by a favorite swipe. It goes back to false from the dialog's done callback or
    // from its own dismiss handler.
    val dialogShown = remember { mutableStateOf(false) }

    // Keyed on the boolean, so the effect restarts only when the loading flag flips, not on every
    // state emission.
    LaunchedEffect(state.isLoading()) {
        isLoading.value = state.isLoading()
    }

    // The effect reruns only when loadWeatherSuccess changes, so a flag that stays true does not
    // pop twice. On success it posts ResetState before the screen pops itself off the stack by its
    // own name.
    LaunchedEffect(state.loadWeatherSuccess) {
        if (state.loadWeatherSuccess) {
            searchViewModel.postAction(SearchAction.ResetState(context))
            navController.cusPopStack(ScreenName.SearchScreen)
        }
    }
    BaseView {

        AppLoading(isVisible = isLoading.value)

        val backgroundColor = Brush.verticalGradient(
            colors = listOf(Color(0xFF40E0D0), Color(0xFF1E90FF))
        )

        // The dialog is only in the composition while dialogShown is true.
        if (dialogShown.value) {
            // The callback gets true from Confirm and false from Cancel. Both hide the dialog, but
            // only true posts RemoveFavorite, which acts on the location chosen by the earlier
            // RemoveFavoriteClick.
            RemoveFavoriteDialog(showDialog = dialogShown) {
                dialogShown.value = false
                if (it) {
                    searchViewModel.postAction(SearchAction.RemoveFavorite)
                }
            }
        }

        // Back pops this screen, clear posts ClearTextField, and the trailing lambda receives the
        // submitted text and posts SearchLocation with it.
        SearchTextField.SearchTextFieldView(
            textState,
            onBackAction = {
                navController.cusPopStack(ScreenName.SearchScreen)
            },
            onClear = {
                searchViewModel.postAction(SearchAction.ClearTextField)
            }
        ) {
            searchViewModel.postAction(SearchAction.SearchLocation(it))
        }

        // The gradient is applied before the padding, so it fills the full width. The 16 dp side
        // padding sits outside the scrolling content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .padding(start = 16.dp, end = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            VSpacing(12.dp)
            // Picks between the search result list and the three saved sections.
            if (state.isSearching()) {
                CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
                    val textSearch = remember { mutableStateOf("") }
                    SearchLocationResult(
                        state.searchResult,
                        textSearch.value,
                        onItemSearchResultClick = {
                            searchViewModel.postAction(SearchAction.ItemSearchResultClick(it, context))
                        }
                    )
                }
            } else {
                // A null time becomes an empty string. ItemWeatherBase hides its time line only
                // for null, so the recent-search card still composes an empty time text.
                val timeCurrentLocation =
                    if (state.timeCurrentLocation == null) "" else
                        state.timeCurrentLocation.toString()
                StateLayoutScreen(state) {
                    CurrentWeather(state, searchViewModel, context, manager)
                    VSpacing(12.dp)
                    // The swipe posts RemoveFavoriteClick before opening the dialog. That order
                    // lets the view model know the target before RemoveFavorite arrives.
                    FavoriteLocation(
                        state,
                        removeFavorite = {
                            searchViewModel.postAction(SearchAction.RemoveFavoriteClick(it))
                            dialogShown.value = true
                        },
                        model = searchViewModel,
                        context = context
                    )
                    VSpacing(12.dp)

                    //time recent search loc
                    RecentSearch(
                        state,
                        model = searchViewModel,
                        time = timeCurrentLocation,
                        context = context
                    )
                    VSpacing(12.dp)
                }
            }
        }
    }
}

@Composable
private fun CurrentWeather(
    state: SearchState,
    model: SearchViewModel,
    context: Context,
    localizationManager: LocalizationManager
) {
    // Shows a single card for the current location. Its time is passed as-is, so a null time hides
    // the time line.
    val currentLocation = state.currentLocation
    Column {
        Text(
            localizationManager.getLocalized("search_current_location"),
            style = AppTextStyle.typography.i.copy(fontWeight = FontWeight.h)
        )
        VSpacing(12.dp)
        ItemWeatherBase(
            domain = currentLocation,
            model = model,
            context = context,
            dateTime = state.timeCurrentLocation
        )
        VSpacing(20.dp)
    }
}

@Composable
private fun FavoriteLocation(
    state: SearchState,
    removeFavorite: (LatLng) -> Unit,
    model: SearchViewModel,
    context: Context
) {
    // Composes one swipeable card per favorite. An empty list shows only the heading.
    val listFavorite = state.listFavorite
    Column {
        Text(
            "Favorite Location",
            style = AppTextStyle.typography.i.copy(fontWeight = FontWeight.h)
        )
        VSpacing(12.dp)
        listFavorite.forEach {
            // A swipe toward the end past 100 dp fires onSwipe with this item's latLng. The empty
            // icon and transparent backgrounds leave nothing drawn behind the card. The 16 dp clip
            // matches the card's own rounding.
            SwipeableActionsBox(
                endActions = listOf(
                    SwipeAction(
                        onSwipe = {
                            removeFavorite(it.latLng)
                        },
                        icon = {},
                        background = AppColor.transparent
                    )
                ),
                swipeThreshold = 100.dp,
                backgroundUntilSwipeThreshold = AppColor.transparent,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(
                        shape = RoundedCornerShape(
                            topStart = 16.dp,
                            topEnd = 16.dp,
                            bottomStart = 16.dp,
                            bottomEnd = 16.dp
                        )
                    )
            ) {
                // The 8 dp bottom padding separates the stacked favorite cards.
                ItemWeatherBase(
                    domain = it,
                    model = model,
                    context = context,
                    paddingBottom = 8.dp
                )
            }

        }
    }
}

@Composable
private fun RecentSearch(
    state: SearchState,
    model: SearchViewModel,
    time: String,
    context: Context
) {
    // Shows only one recent location, with the time string prepared in SearchScreen.
    val weatherRecentLocation = state.weatherRecentLocation
    Column {
        Text(
            "Recent Search",
            style = AppTextStyle.typography.i.copy(fontWeight = FontWeight.h)
        )
        VSpacing(12.dp)
        ItemWeatherBase(
            domain = weatherRecentLocation,
            model = model,
            context = context,
            dateTime = time
        )
        VSpacing(20.dp)
    }
}

/**
 * Draws a fixed 108 dp rounded card. Tapping anywhere on it posts ItemWeatherClick with the
 * location's latLng and context.
 */
@Composable
private fun ItemWeatherBase(
    domain: LocationSearchDomain,
    paddingBottom: Dp = 0.dp,
    model: SearchViewModel,
    dateTime: String? = null,
    context: Context
) {
    val manager = LocalLocalizationManager.current
    val textStyle = AppTextStyle.typography
    Box(
        modifier = Modifier
            .padding(bottom = paddingBottom)
            .fillMaxWidth()
            .height(height = 108.dp)
            .clip(
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                    bottomStart = 16.dp,
                    bottomEnd = 16.dp
                )
            )
            .clickable {
                model.postAction(
                    SearchAction.ItemWeatherClick(
                        domain.latLng, context = context
                    )
                )
            }
    ) {
        // Drawn first inside the Box, so the text column below stacks on top of this background
        // image.
        AsyncImage(
            model = domain.background,
            contentDescription = null,
            contentScale = ContentScale.e
        )
        Column(
            Modifier
                .fillMaxSize()
                .padding(vertical = 8.dp, horizontal = 16.dp),
            verticalArrangement = Arrangement.h
        ) {
            //TitleLocation
            Row {
                AsyncImage(
                    model = domain.icon,
                    contentDescription = null,
                    modifier = Modifier.size(36.dp)
                )
                HSpacing(8.dp)
                // The weighted column takes all width left after the icon and temperature, which
                // pushes the temperature to the end. The name wraps to at most two lines and then
                // ends in an ellipsis.
                Column(modifier = Modifier.weight(1F)) {
                    Text(
                        domain.name,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = textStyle.l.copy(fontWeight = FontWeight.h)
                    )
                    VSpacing(4.dp)
                    // The time line appears only for non-null values. An empty string still adds
                    // an empty text.
                    if (dateTime != null) {
                        Text(
                            dateTime,
                            style = textStyle.i.copy(
                                color = AppColor.white.copy(alpha = 0.7f),
                                fontWeight = FontWeight.f
                            )
                        )
                    }
                }
                HSpacing(12.dp)
                Text(domain.tempCurrent, style = textStyle.l.copy(
                    fontSize = 32.sp,
                    fontWeight = FontWeight.i
                ))
            }
            // Status
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The description is used as a key for getLocalized rather than shown directly.
                Text(
                    manager.getLocalized(domain.description),
                    modifier = Modifier.weight(1f),
                    style = textStyle.i.copy(fontWeight = FontWeight.g)
                )
                // Two passes: i = 0 draws the minimum and i = 1 the maximum. Icons appear only
                // when both values are non-empty, but both texts and spacers are always composed.
                // For example, minTem "20" and maxTem "" give no icons and the texts "20" and "".
                for (i in 0 until 2){
                    // Body
                    if (domain.minTem != "" && domain.maxTem != "") {
                        a(
                            d_2(if (i == 0) 61539 else 61538),
                            size = 20.dp,
                            tint = AppColor.white.copy(alpha = 0.7f)
                        )
                    }
                    HSpacing(4.dp)
                    Text(
                        if (i == 0) domain.minTem else domain.maxTem,
                        style = textStyle.l.copy(
                            color = AppColor.white.copy(alpha = 0.7f),
                            fontWeight = FontWeight.h
                        )
                    )
                    // The 12 dp gap goes only between the min and max pairs, not after the last
                    // one.
                    if (i == 0) HSpacing(12.dp)
                }
            }
        }
    }
}

/**
 * Hosts an AlertDialog inside a Dialog. A tap outside or the back action only sets showDialog to
 * false and never calls done, so no RemoveFavorite is posted. Confirm calls done(true), Cancel
 * calls done(false), and the caller hides the dialog.
 */
@Composable
fun RemoveFavoriteDialog(
    showDialog: MutableState<Boolean>,
    done: (Boolean) -> Unit,
) {
    Dialog(onDismissRequest = { showDialog.value = false }) {
        AlertDialog(
            title = {},
            text = { Text(text = "Delete favorite location?") },
            dismissButton = {
                TextButton(onClick = {
                    done(true)
                }) {
                    Text(text = "Confirm")
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    done(false)
                }) {
                    Text(text = "Cancel")
                }
            },
            onDismissRequest = {},
            containerColor = Color.White,
            textContentColor = Color.Black,
        )
    }
}
