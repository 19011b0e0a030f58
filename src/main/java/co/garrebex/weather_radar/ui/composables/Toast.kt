package co.garrebex.weather_radar.ui.composables

import android.content.Context
import android.widget.Toast

/**
 * Shows a short toast. Both forms are used: showToast(context, msg) and context.showToast(msg).
 */
fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

@JvmName("showToastOn")
fun Context.showToast(message: String) = showToast(this, message)
