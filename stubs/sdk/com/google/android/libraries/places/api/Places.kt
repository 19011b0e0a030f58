// Stand-in for the Google Places SDK (com.google.android.libraries.places:places), which no
// registry here serves. Only the members the app calls. Its client asks the server named by the
// system property "places.url" (a loopback test server); with no such property every search
// finds nothing.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    @JvmStatic
    fun createClient(context: Context): PlacesClient = PlacesClient(System.getProperty("places.url"))
}
