/*
 * Collects app-wide helpers behind one interface whose companion object is also its
 * implementation, so callers use AppUtil.getLocale() and the like without an instance. Localized
 * text flows from getLocale, which picks a supported language code, into getValueKey, which looks
 * that code up in the remote config's multiLanguage map and falls back to English. The other
 * helpers start Android intents (links, sharing, support mail), format or classify times and rain
 * values, or ask the user to turn on location through the Play services settings dialog.
 */
package co.garrebex.weather_radar.util

import android.app.LocaleManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import co.garrebex.weather_radar.activity.MainActivity
import co.garrebex.weather_radar.application.WeatherApplication
import co.garrebex.weather_radar.config.AppEnvConfig
import co.garrebex.weather_radar.data.remote_config.RemoteConfigService
import co.garrebex.weather_radar.ui.features.forecast.domain.RainProbabilityType
import co.garrebex.weather_radar.ui.features.language.LangCountry
import co.garrebex.weather_radar.ui.features.language.listCountry
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

interface AppUtil {
    fun isNight(time: String? = null): Boolean
    fun getLocale(): String
    fun getValueKey(key: String): String
    fun launchUrl(context: Context, url: String)
    fun convertSystemTimeToString(time: Long?): String
    fun shareApp(context: Context, content: String)
    @Throws(PackageManager.NameNotFoundException::class)
    fun contactUs(context: Context)
    fun langFromResource(key: Int): String
    fun rainTypeFromValue(value: Int): RainProbabilityType
    suspend fun checkAndRequestGps(context: MainActivity)

    companion object : AppUtil {

        // Does nothing when there is no LocationManager or GPS is already on. The settings check
        // runs asynchronously, so this returns before the user answers.
        override suspend fun checkAndRequestGps(context: MainActivity) {
            val locationManager =
                context.getSystemService(LocationManager::class.java) ?: return

            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The request (high accuracy, 300 000 ms interval, 150 000 ms minimum) only
                // describes the settings the check must satisfy; no location updates are requested
                // with it.
                val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 300_000L)
                    .setMinUpdateIntervalMillis(150_000L)
                    .build()
                val settingsRequest = LocationSettingsRequest.Builder()
                    .addLocationRequest(request)
                    .build()
                val settingsClient = LocationServices.getSettingsClient(context)
                // Success needs no action; only a resolvable failure opens the system dialog,
                // whose answer reaches the activity's onActivityResult. Other failures are
                // dropped.
                settingsClient.checkLocationSettings(settingsRequest)
                    .addOnFailureListener { exception ->
                        if (exception is ResolvableApiException) {
                            try {
                                // Ask the user to turn on location through the system dialog
                                exception.startResolutionForResult(context, 1001)
                            } catch (e: IntentSender.SendIntentException) {
                                // Ignored: the dialog could not be shown
                            }
                        }
                    }
            }
        }

        @Throws(PackageManager.NameNotFoundException::class)
        override fun contactUs(context: Context) {
            // getPackageInfo throws NameNotFoundException if the package is not found; it is
            // declared and left to the caller.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
            val versionName = packageInfo.versionName

            val subject =
                "[Android] ${AppEnvConfig.applicationName} $versionName - Support"

            context.sendEmail(subject, context.getInformationSystem())
        }

        override fun convertSystemTimeToString(time: Long?): String {
            return time?.let {
                // Uses the device's default locale and time zone; a null time gives the literal
                // "Not determine" instead.
                SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(Date(it))
            } ?: "Not determine"
        }

        // Sources in order: the app's own locale list, then the system locales (LocaleManager on
        // API 33 and up, the system Resources configuration below that). Any exception returns
        // "en".
        override fun getLocale(): String {
            return try {
                // When the app's own list is empty, it is dropped and the system locales are read
                // instead.
                val locales = AppCompatDelegate.getApplicationLocales().let { if (it.isEmpty) null else it }
                    ?: let {
                        val context = WeatherApplication.instance().applicationContext
                        if (Build.VERSION.SDK_INT >= 33) {
                            context.getSystemService(Context.LOCALE_SERVICE)?.let {
                                (it as LocaleManager).systemLocales.let(LocaleListCompat::wrap)
                            } ?: LocaleListCompat.getEmptyLocaleList()
                        } else {
                            LocaleListCompat.forLanguageTags(Resources.getSystem().configuration.locales.toLanguageTags())
                        }
                    }
                // Only the first locale's language counts, and only if listCountry has that code:
                // "fr-FR" gives "fr" if listed, otherwise LangCountry.ENG.code. An empty list
                // gives "en" before the lookup.
                val language = locales.get(0)?.language ?: "en"
                listCountry.find { it.code == language }?.code ?: LangCountry.ENG.code
            } catch (_: Exception) {
                "en"
            }
        }

        // With locale "fr" and an empty value, the English value is returned. A missing key or
        // language makes the cast of null fail, which is caught and returns "". A non-String value
        // or a missing English entry also returns "".
        override fun getValueKey(key: String): String {
            return try {
                val multiLanguage = RemoteConfigService.multiLanguage
                val value = multiLanguage[getLocale()]?.get(key)
                // Empty translations fall back to English
                if (value is String && value.isEmpty()) {
                    multiLanguage["en"]?.get(key) as String
                } else {
                    value as String
                }
            } catch (_: Exception) {
                ""
            }
        }

        // Both bounds are exclusive: "19:00" and "04:00" are night, but exactly "18:30" or "05:30"
        // are not. A given time must match HH:mm, such as "07:05"; otherwise LocalTime.parse
        // throws to the caller. With no time, the device's current local time is used.
        override fun isNight(time: String?): Boolean {
            val formatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())

            val currentTime =
                if (time == null) LocalTime.now() else LocalTime.parse(time, formatter)

            // Define the reference times
            val nightStart = LocalTime.of(18, 30) // 18:30
            val nightEnd = LocalTime.of(5, 30)   // 05:30

            return currentTime.isAfter(nightStart) ||
                    currentTime.isBefore(nightEnd)
        }

        override fun langFromResource(key: Int): String {
            return WeatherApplication.instance().resources.getString(key)
        }

        override fun launchUrl(context: Context, url: String) {

            try {
                // An empty url is ignored. Any other value is parsed and opened, and every
                // failure, such as no app handling the link, is swallowed.
                if (url != "") {
                    val webIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    ).apply {
                        // NEW_TASK lets the intent start from a context that is not an activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    ContextCompat.startActivity(context, webIntent, null)
                }

            } catch (_: Exception) {
            }
        }

        override fun rainTypeFromValue(value: Int): RainProbabilityType {
            return when {
                // 59 maps to Max60, while 60 and above map to Min60. Negative values also map to
                // Max60.
                value < 60 -> RainProbabilityType.Max60
                else -> RainProbabilityType.Min60
            }
        }

        override fun shareApp(context: Context, content: String) {
            // Wraps a plain-text send intent in a chooser, so the user picks the target app each
            // time.
            val sendIntent: Intent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, content)
            sendIntent.type = "text/plain"
            context.startActivity(Intent.createChooser(sendIntent, "Share app via"))
        }
    }
}
