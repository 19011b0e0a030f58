/*
 * Finds the device's current position through the fused location provider and reports it once
 * through a callback. Permission is checked first. A missing permission, a null location or a
 * failure all hand the callback null, so callers must treat null as no position.
 */
package co.garrebex.weather_radar.data.repository

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber

class LocationUserManagerImp(
    private val context: Context
) : LocationUserManager {
    private val TAG = "LocationUserManager"
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context.applicationContext)

    /**
     * Permissions are checked against the context argument, not the context given to the
     * constructor.
     */
    override fun getCurrentUser(context: Context, onDone: (LatLng?) -> Unit) {
        val fine = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val coarse = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Either fine or coarse permission is enough to go on; with neither, the callback gets
        // null at once.
        if (!fine && !coarse) {
            onDone(null)
            return
        }

        // High accuracy is requested; null for the cancellation token means this request cannot be
        // cancelled from here.
        fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            .addOnSuccessListener { location ->
                Timber.tag(TAG).d("onCurrentLocationResult: $location")
                if (location != null) {
                    onDone(LatLng(location.latitude, location.longitude))
                } else {
                    onDone(null)
                }
            }
            .addOnFailureListener { e ->
                Timber.tag(TAG).d("onCurrentLocationFailure: $e")

                // A failure is logged and reported as null, the same as a missing fix.
                onDone(null)
            }
    }
}
