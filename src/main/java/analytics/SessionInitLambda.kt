/*
 * Prepares a session before analytics start. It calls a method on the Crashlytics component,
 * rebuilds MLAXAnalysis.commonProperties from device and app metadata, runs MLAXAnalysis.init with
 * the given trackers and settings, and then launches the ad ID chain on Dispatchers.IO. The
 * returned Job belongs to the caller's scope, so cancelling that scope also stops the background
 * step.
 */
package analytics

import android.content.Context
import android.os.Build
import app.analytics.AnalyticsConfig
import co.garrebex.weather_radar.data.global.InitStatusFunction
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import tracking.AnalyticsHandler
import util.LogUtils

class SessionInitLambda(
    private val context: Context,
    private val appKey: String,
    private val provider: AnalyticsConfig,
    private val trackers: ArrayList<AnalyticsHandler>,
    private val settings: InitStatusFunction
) : suspend (CoroutineScope) -> Job {

    override suspend fun invoke(scope: CoroutineScope): Job {
        try {
            // A missing Crashlytics component becomes an exception that is caught and logged
            // below, so setup continues.
            val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
            crashlytics.a()
        } catch (e: Exception) {
            Logger.instance.tag("MLAnalysis")
            LogUtils.log(e.localizedMessage)
        }

        // The map is cleared first so keys from an earlier session do not survive. If collection
        // fails part way, only the keys set before the failure are added.
        MLAXAnalysis.commonProperties.clear()
        val metadataMap = LinkedHashMap<String, String?>()
        try {
            metadataMap["manufacturer"] = Build.MANUFACTURER
            metadataMap["model"] = Build.MODEL
            val sdkVersion = Build.VERSION.SDK_INT
            metadataMap["osVersion"] = sdkVersion.toString()
            metadataMap["osVersionRelease"] = Build.VERSION.RELEASE
            val pkgInfo = context.packageManager.getPackageInfo(context.applicationContext.packageName, 0)
            metadataMap["appVersionName"] = pkgInfo.versionName
            // longVersionCode needs API 28. On older systems, for example SDK 27, the deprecated
            // int versionCode is reported instead.
            metadataMap["appVersionCode"] = if (sdkVersion >= 28) {
                pkgInfo.longVersionCode.toString()
            } else {
                @Suppress("DEPRECATION")
                pkgInfo.versionCode.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MLAXAnalysis.commonProperties.putAll(metadataMap)

        // init completes before the launch below, so the ad ID chain starts only after it returns.
        MLAXAnalysis.init(context, appKey, provider, true, trackers, settings)

        // Continue initialization asynchronously
        return scope.launch(Dispatchers.IO) {
            StartInitLambda(context).invoke()
        }
    }
}
