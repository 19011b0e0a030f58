// Stand-in for the Google Places SDK: one autocomplete prediction, only the members the app calls.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle

class AutocompletePrediction(val placeId: String, private val fullText: String) {
    /** The style is not applied in this stand-in. */
    fun getFullText(style: CharacterStyle?): SpannableString = SpannableString(fullText)
}
