// Stand-in for the Google Places SDK: a place, only the members the app calls.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(val id: String?, val location: LatLng?) {
    enum class Field { ID, LOCATION }
}
