/*
 * Sealed set of search-screen actions; each carries a Context, and both selection actions report
 * back through a Boolean callback.
 */
package co.garrebex.weather_radar.ui.features.search.presentation

import android.content.Context
import com.google.android.gms.maps.model.LatLng

sealed class SearchAction {
    data class ChangeValueSearch(val value: String,val context: Context): SearchAction()
    /**
     * latLng is nullable, so a location selection may arrive without coordinates.
     */
    data class LocationSellected(val latLng: LatLng?, val context: Context,val onDone:((Boolean)->Unit)): SearchAction()
    data class ItemSearchSelected(val placeId: String,val context: Context,val onDone:((Boolean)->Unit)): SearchAction()
}
