/*
 * Declares a callback-based lookup of the user's position whose result may be null.
 */
package co.garrebex.weather_radar.data.repository

import android.content.Context
import com.google.android.gms.maps.model.LatLng

interface LocationUserManager {
    fun getCurrentUser(context: Context, onDone: (LatLng?) -> Unit)
}
