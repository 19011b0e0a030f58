/*
 * Holds one key-to-text map loaded from a JSON asset picked by device language; call initLocalize
 * before getLocalized, or lookups hit an empty map and return keys unchanged.
 */
package co.garrebex.weather_radar.data.global

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStreamReader
import java.util.Locale

object LocalizationManager {
    private var currentLanguage: Map<String, String> = emptyMap()

    /**
     * Loads the string table for the device language from assets; English is the fallback.
     */
    fun initLocalize(context: Context) {
        val language = Locale.getDefault().language // "ja" for Japanese
        // Only "ja" picks the Japanese table; any other language, "en" included, loads the English
        // file.
        val fileName = if (language == "en") {
            "json/strings_en.json"
        } else if (language == "ja") {
            "json/strings_ja.json"
        } else {
            "json/strings_en.json"
        }

        val inputStream = context.assets.open(fileName)
        InputStreamReader(inputStream).use { reader ->
            val type = object : TypeToken<Map<String, String>>() {}.type
            currentLanguage = Gson().fromJson(reader, type)
        }
    }

    fun getLocalized(key: String): String {
        // A missing key returns the key itself, so an untranslated entry shows its raw name
        // instead of failing.
        return currentLanguage[key] ?: key
    }
}
