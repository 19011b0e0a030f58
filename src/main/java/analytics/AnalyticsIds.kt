package analytics

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.adjust.sdk.Adjust
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import timber.log.Timber

/**
 * The user id sent with every event. No account e-mail is read, so there is none.
 */
internal fun PerformHashMail(context: Context): String? = null

/**
 * Spend tier of the user; purchases are not summed here, so every user is tier 0.
 */
internal fun getSpendTier(): Int = 0

/**
 * Reads the advertising id off the main thread's caller and hands it (or null) to [onResult].
 */
internal fun PerformGeneralId(context: Context, onResult: (String?) -> Unit) {
    val id = try {
        AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
            .takeUnless { it.isLimitAdTrackingEnabled }?.id
    } catch (e: Exception) {
        Timber.tag("MLAnalysis").w(e)
        null
    }
    onResult(id)
}

/**
 * Hands the attribution (Adjust) device id, or null, to [onResult].
 */
internal fun PerformAuthId(context: Context, onResult: (String?) -> Unit) {
    Adjust.getAdid { onResult(it) }
}

internal object HelperMySelf {
    /**
     * The version name, followed by the version code in brackets when [withCode] is set.
     */
    fun getAppVersion(context: Context, withCode: Boolean): String {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            val code = if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else @Suppress("DEPRECATION") info.versionCode.toLong()
            if (withCode) "${info.versionName} ($code)" else info.versionName.orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}

internal object SharedPreferencesServices {
    class CachedModels(var localTimesharesOpened: Int = 0)

    /**
     * Values kept for the session; nothing counts app opens yet, so the count stays 0.
     */
    val cachedModels = CachedModels()
}
