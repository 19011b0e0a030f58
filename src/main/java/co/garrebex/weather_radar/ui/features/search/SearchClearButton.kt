/*
 * Draws the clear icon used as the search field's trailing icon. A tap empties the results through
 * the model and then empties the shared text state.
 */
package co.garrebex.weather_radar.ui.features.search

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.garrebex.weather_radar.ui.theme.AppColor

import icons.IconSet
import icons.IconView

@Composable
fun SearchClearButton(
    model: SearchViewModel,
    context: Context,
    valueSearch: MutableState<String>,
) {
    IconView(
        icon = IconSet.clear,
        modifier = Modifier.clickable {
            // Reset the search results before clearing the input
            model.postAction(SearchAction.Search("", context))
            // Writing the state directly does not go through the TextField's onValueChange, so the
            // typing flag handled there is left unchanged.
            valueSearch.value = ""
        },
        size = 24.dp,
        tint = AppColor.white.copy(alpha = 0.5f)
    )
}
