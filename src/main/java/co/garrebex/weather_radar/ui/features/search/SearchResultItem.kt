/*
 * Forwards a tapped autocomplete result to the view model as a ResultItemSearchClick action
 * carrying its placeId and a context.
 */
package co.garrebex.weather_radar.ui.features.search

import android.content.Context
import co.garrebex.weather_radar.model.forecast.AutocompleteResult

fun onResultItemClick(searchViewModel: SearchViewModel, item: AutocompleteResult, context: Context) {
    searchViewModel.postAction(SearchAction.ResultItemSearchClick(item.placeId,context = context))
}
