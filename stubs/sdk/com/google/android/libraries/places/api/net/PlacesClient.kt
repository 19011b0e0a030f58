// Stand-in for the Google Places SDK: the client, only the members the app calls. It asks
// [baseUrl] over HTTP on a background thread:
//   GET {baseUrl}/autocomplete?input=Q  -> {"predictions":[{"placeId":"..","fullText":".."}]}
//   GET {baseUrl}/details?placeId=ID    -> {"id":"..","lat":1.0,"lng":2.0}  (lat/lng may be absent)
// With no base URL, autocomplete finds nothing and a place lookup fails.
package com.google.android.libraries.places.api.net

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

class PlacesClient(private val baseUrl: String?) {

    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
        runAsync {
            if (baseUrl == null) return@runAsync FindAutocompletePredictionsResponse(emptyList())
            val json = get("autocomplete?input=" + URLEncoder.encode(request.query.orEmpty(), "UTF-8"))
            val array = json.optJSONArray("predictions")
            val predictions = (0 until (array?.length() ?: 0)).map { i ->
                val item = array!!.getJSONObject(i)
                AutocompletePrediction(item.getString("placeId"), item.optString("fullText"))
            }
            FindAutocompletePredictionsResponse(predictions)
        }

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> = runAsync {
        if (baseUrl == null) throw IllegalStateException("Places is not configured")
        val json = get("details?placeId=" + URLEncoder.encode(request.placeId, "UTF-8"))
        val location = if (json.has("lat") && json.has("lng")) {
            LatLng(json.getDouble("lat"), json.getDouble("lng"))
        } else {
            null
        }
        FetchPlaceResponse(Place(json.optString("id", request.placeId), location))
    }

    private fun get(path: String): JSONObject {
        val connection = URL(baseUrl!!.trimEnd('/') + "/" + path).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            if (connection.responseCode != 200) {
                throw IllegalStateException("Places request failed: HTTP ${connection.responseCode}")
            }
            return JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
        } finally {
            connection.disconnect()
        }
    }

    private fun <T> runAsync(block: () -> T): Task<T> {
        val source = TaskCompletionSource<T>()
        Thread {
            try {
                source.setResult(block())
            } catch (e: Exception) {
                source.setException(e)
            }
        }.start()
        return source.task
    }
}
