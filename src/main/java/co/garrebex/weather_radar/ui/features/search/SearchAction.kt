/*
 * Models the search feature's user inputs as a closed set of data classes, each carrying an
 * Android Context, so a when over SearchAction can cover every case.
 */
package co.garrebex.weather_radar.ui.features.search

import android.content.Context
import com.google.android.gms.maps.model.LatLng

sealed class SearchAction {
    /**
     * latLng is nullable, so a handler must deal with a weather item that has no coordinates.
     */
    data class ItemWeatherClick(
        val latLng: LatLng?,
        val context: Context

    ) : SearchAction()

    data class ResultItemSearchClick(
        val placeId: String,
        val context: Context
    ) : SearchAction()

    data class Search(
        val value: String,
        val context: Context
    ) : SearchAction()

    data class ResetState(
        val context: Context
    ) : SearchAction()
}
