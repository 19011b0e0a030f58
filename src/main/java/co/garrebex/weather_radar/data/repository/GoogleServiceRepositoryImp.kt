/*
 * Gets the device position from the fused location client and turns a coordinate into a readable
 * place name through the maps API service. getCurrentUser checks permissions first and reports
 * through a callback. If the fused request fails, it falls back to the platform LocationManager's
 * cached fixes. getAddressCountryFromLatLon is a suspend function that takes the nullable
 * coordinate getCurrentUser produces as it is. It returns null for a null input or for any thrown
 * exception.
 */
package co.garrebex.weather_radar.data.repository

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import co.garrebex.weather_radar.data.remote.api.GoogleMapApiService
import co.garrebex.weather_radar.model.repository.GoogleServiceRepository
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import java.util.Objects
import timber.log.Timber

class GoogleServiceRepositoryImp (
    private val context: Context,
    private val googleApiService: GoogleMapApiService,
) : GoogleServiceRepository {

    private val TAG = "LocationUserManager"
    /**
     * Built from the application context, so the client does not hold the Context passed in, which
     * could be an Activity.
     */
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context.applicationContext)

    /**
     * Every path ends in one onDone call. It receives null when no permission is granted or when no
     * fix is available; when the request fails (no Google Play services), the platform's last
     * known fix stands in.
     */
    override fun getCurrentUser(onDone: (LatLng?) -> Unit) {
        val hasFine =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        val hasCoarse =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        // Either permission is enough: with only coarse granted, the request still asks for high
        // accuracy and gets whatever precision the platform allows.
        if (!hasFine && !hasCoarse) {
            onDone(null)
            return
        }

        // Fresh location with high accuracy
        fusedLocationClient.getCurrentLocation(
            Priority.PRIORITY_HIGH_ACCURACY,
            null
        ).addOnSuccessListener { loc ->
            Timber.tag(TAG).d(Objects.toString(loc))
            if (loc != null) {
                onDone(LatLng(loc.latitude, loc.longitude))
            } else {
                onDone(null)
            }
        }.addOnFailureListener { e ->
            Timber.tag(TAG).d(Objects.toString(e.toString()))
            // lastKnownLocation may itself return null, so this path can also end with
            // onDone(null).
            onDone(lastKnownLocation())
        }
    }

    /**
     * The permission check is done in getCurrentUser, and this method is reached only from its
     * failure listener, after that check has passed.
     */
    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): LatLng? {
        val manager = context.getSystemService(LocationManager::class.java) ?: return null
        // Only enabled providers are asked, in the order the manager lists them, and the first one
        // with a cached fix wins; no provider with a cached fix gives null.
        return manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
            ?.let { LatLng(it.latitude, it.longitude) }
    }

    override suspend fun getAddressCountryFromLatLon(latLng: LatLng?): String? {
        if (latLng == null) return null
        return try {
            val latLngString = "${latLng.latitude},${latLng.longitude}"
            val response =
                googleApiService.getCountryFromLatLon(latLngString, "YOUR_GOOGLE_MAPS_API_KEY")
            // Only each result's first type is inspected, and the last match wins: for first types
            // [route, administrative_area_level_2, administrative_area_level_1, country], index 2
            // is chosen.
            val adminAreaResult = response.results.findLast { address ->
                address.types.firstOrNull()?.contains("administrative_area_level") == true
            }
            if (adminAreaResult?.formattedAddress != null){
                adminAreaResult.formattedAddress
            } else{
                // Falls back to the last result's address, or null when results is empty.
                response.results.lastOrNull()?.formattedAddress
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e("")
            null
        }
    }
}
