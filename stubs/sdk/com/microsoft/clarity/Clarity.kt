// Stand-in for the Microsoft Clarity SDK (not served here): only the members the app calls.
// Nothing is recorded or sent.
package com.microsoft.clarity

import android.content.Context
import android.util.Log
import com.microsoft.clarity.models.LogLevel

class ClarityConfig(val projectId: String, val logLevel: LogLevel = LogLevel.None)

object Clarity {
    var config: ClarityConfig? = null
        private set

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        Log.d("Clarity", "initialize ${config.projectId}")
        return true
    }
}
