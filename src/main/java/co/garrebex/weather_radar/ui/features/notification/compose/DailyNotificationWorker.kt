package co.garrebex.weather_radar.ui.features.notification.compose

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.garrebex.weather_radar.R

/**
 * Posts one forecast notification for an hour slot that NotificationViewModel scheduled. The input
 * holds "title" (temperature and rain chance), "description" (the weather), "isNight" and "time".
 * Nothing is posted while the user has notifications turned off for the app.
 */
class DailyNotificationWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val title = inputData.getString("title") ?: return Result.failure()
        val description = inputData.getString("description").orEmpty()
        val isNight = inputData.getString("isNight").toBoolean()
        val manager = NotificationManagerCompat.from(applicationContext)
        if (!manager.areNotificationsEnabled()) return Result.success()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    applicationContext.getString(R.string.notifications),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        // Rain in the weather wins over the time of day for the icon.
        val icon = when {
            description.contains("rain", ignoreCase = true) -> R.drawable.ic_rain_notification
            isNight -> R.drawable.ic_night_notification
            else -> R.drawable.ic_day_notification
        }
        // A tap opens the app at its launcher activity.
        val openApp = applicationContext.packageManager
            .getLaunchIntentForPackage(applicationContext.packageName)
            ?.let { PendingIntent.getActivity(applicationContext, 0, it, PendingIntent.FLAG_IMMUTABLE) }
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(description)
            .setContentIntent(openApp)
            .setAutoCancel(true)
            .build()
        try {
            // Each slot gets its own id, so the notifications of one day stack instead of replacing
            // each other.
            manager.notify(id.hashCode(), notification)
        } catch (e: SecurityException) {
            return Result.failure()
        }
        return Result.success()
    }

    companion object {
        const val CHANNEL_ID = "daily_forecast"
    }
}
