package co.garrebex.mladkit_core.model

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * An extra ad network started alongside the main kit; it hears the app's lifecycle.
 */
interface MLAdMediation {
    fun init(context: Context)

    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)

    fun updateActivity(activity: Activity)
}
