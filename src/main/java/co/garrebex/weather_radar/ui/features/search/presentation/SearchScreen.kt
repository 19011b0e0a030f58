/*
 * Renders the location search screen: a header with a back icon and a query field, then either the
 * search results or, when there are none, the current and recent locations, with a banner ad last.
 * SearchScreen owns the query as a remembered MutableState. HeaderSearch only reads that state and
 * reports edits through onValueChange. Each edit updates the state and posts ChangeValueSearch to
 * the view model, whose viewState and baseViewLoading flows are collected back as Compose state.
 * Picking a result or a location posts an action with a Boolean callback. On true it clears the
 * query and navigates back; on false it shows a toast.
 */
package co.garrebex.weather_radar.ui.features.search.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.base.BaseView
import co.garrebex.weather_radar.data.global.AdsControlType
import co.garrebex.weather_radar.data.global.BannerAds
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.composables.showToast
import co.garrebex.weather_radar.ui.features.search.component.EmptySearchResult
import co.garrebex.weather_radar.ui.features.search.component.ResultSearchComponent
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import co.garrebex.weather_radar.util.AppUtil
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIconType
import com.guru.fontawesomecomposelib.FaIcons

/**
 * Stateless header row. The text shown comes only from valueSearch, and typing only calls
 * onValueChange. A caller that doesn't write the new value back into valueSearch leaves the field
 * unchanged as the user types.
 */
@Composable
internal fun HeaderSearch(
    onBack: () -> Unit,
    valueSearch: MutableState<String>,
    onValueChange: (String) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tapping the back icon calls onBack directly, without clearing the query, unlike the
        // successful selection paths below.
        FaIcon(
            FaIconType.SolidIcon(61523),
            Modifier.clickable { onBack() },
            24.dp,
            AppColor.white
        )
        HSpacing(12.dp)
        // Takes the row width left after the 24dp icon and 12dp spacing because of weight(1f). The
        // indicator and background colors are transparent, so only the rounded colorF3B background
        // from the modifier is visible.
        TextField(
            value = valueSearch.value,
            onValueChange = { value -> onValueChange(value) },
            modifier = Modifier
                .weight(1f)
                .height(52.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppColor.colorF3B),
            textStyle = AppTextStyle.typography.bodyMedium.copy(
                fontWeight = FontWeight.Medium,
            ),
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = AppColor.transparent,
                backgroundColor = AppColor.transparent,
                cursorColor = AppColor.white,
                focusedIndicatorColor = AppColor.transparent,
                unfocusedIndicatorColor = AppColor.transparent,
                disabledIndicatorColor = AppColor.transparent
            ),
            placeholder = {
                Text(
                    text = AppUtil.langFromResource(R.string.search),
                    style = AppTextStyle.typography.bodyMedium.copy(
                        color = AppColor.white
                    )
                )
            },
            leadingIcon = {
                Icon(
                    modifier = Modifier
                        .clip(CircleShape),
                    imageVector = Icons.Rounded.Search,
                    contentDescription = null,
                    tint = AppColor.white
                )
            },
            trailingIcon = {
                // Clears the search query
                FaIcon(
                    FaIcons.Times,
                    Modifier.clickable { onValueChange("") },
                    24.dp,
                    AppColor.white.copy(alpha = 0.5f)
                )
            }
        )
    }
}

@Composable
fun SearchScreen(
    searchViewModel: SearchViewModel = hiltViewModel(),
    onBack: () -> Unit,
) {
    // The screen recomposes whenever viewState emits, which drives the choice between the result
    // list and the empty-state content below.
    val state by searchViewModel.viewState.collectAsState()
    // The loading status goes to BaseView, which wraps all of the screen content.
    val viewStatus by searchViewModel.baseViewLoading.collectAsState()
    // The query lives only in this composable. remember keeps it across recompositions but not
    // across a configuration change.
    val valueSearch = remember { mutableStateOf("") }
    // The context is passed into the view model actions and used for the failure toast.
    val context = LocalContext.current

    BaseView(
        status = viewStatus
    ) {
        Column(Modifier.fillMaxSize()
            .background(AppColor.color91E)
        ) {
            Column(
                Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                // The local state is set before the action is posted, so the field shows the new
                // text at once, whatever the view model does with it.
                HeaderSearch(
                    onBack = onBack,
                    valueSearch = valueSearch,
                    onValueChange = { value ->
                        valueSearch.value = value
                        searchViewModel.postAction(SearchAction.ChangeValueSearch(value, context))
                    },
                )
                VSpacing(16.dp)

                // The list is shown only while listResultSearch has at least one entry. An empty
                // list, for any reason, switches to the current and recent locations.
                if (state.listResultSearch.isNotEmpty()) {
                    // Tapping a result posts ItemSearchSelected with that result's placeId. The
                    // trailing lambda receives a Boolean that decides the outcome.
                    ResultSearchComponent(
                        state.listResultSearch,
                        { placeId ->
                            searchViewModel.postAction(
                                SearchAction.ItemSearchSelected(
                                    placeId,
                                    context
                                ) {
                                    if (it) {
                                        // The query is cleared before onBack runs, so the field is
                                        // empty for as long as this composition stays alive.
                                        valueSearch.value = ""
                                        onBack()
                                    } else {
                                        // On failure the user stays on the screen with the query
                                        // intact and sees the localized weather_unavailable
                                        // message.
                                        context.showToast(AppUtil.langFromResource(R.string.weather_unavailable))
                                    }
                                }
                            )
                        }
                    )
                } else {
                    // Only the chosen location's latLng is sent to the view model, not the whole
                    // location object.
                    EmptySearchResult(
                        state.currentLocation,
                        state.weatherRecentLocation,
                        { location ->
                            searchViewModel.postAction(
                                SearchAction.LocationSellected(
                                    location.latLng,
                                    context
                                ) {
                                    // This branch handles the callback result the same way as the
                                    // result-list path: clear the query and go back on true, or
                                    // show a toast on false.
                                    if (it) {
                                        valueSearch.value = ""
                                        onBack()
                                    } else {
                                        context.showToast(AppUtil.langFromResource(R.string.weather_unavailable))
                                    }
                                }
                            )
                        }
                    )
                }
            }
            // The banner sits outside the padded inner column. It is therefore drawn without the
            // 16dp horizontal padding, below the search content.
            BannerAds(
                type = AdsControlType.Search
            )
        }
    }
}
