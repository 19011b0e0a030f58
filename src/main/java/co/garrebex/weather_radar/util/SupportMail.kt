package co.garrebex.weather_radar.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import co.garrebex.weather_radar.config.AppEnvConfig
import java.util.Locale

/**
 * Opens the mail app with the subject and body filled in, addressed to the support address. Does
 * nothing when no mail app is installed.
 */
fun Context.sendEmail(subject: String, body: String) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:" + AppEnvConfig.supportEmail)
        putExtra(Intent.EXTRA_EMAIL, arrayOf(AppEnvConfig.supportEmail))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    try {
        startActivity(Intent.createChooser(intent, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (_: ActivityNotFoundException) {
    }
}

/**
 * Device and app details for a support mail, one per line.
 */
fun Context.getInformationSystem(): String {
    val versionName = try {
        packageManager.getPackageInfo(packageName, 0).versionName
    } catch (_: Exception) {
        null
    }
    return "\n\n----------\n" +
        "App: ${AppEnvConfig.appName} ${versionName ?: ""}\n" +
        "Device: ${Build.MANUFACTURER} ${Build.MODEL}\n" +
        "Android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})\n" +
        "Language: ${Locale.getDefault().toLanguageTag()}\n"
}
