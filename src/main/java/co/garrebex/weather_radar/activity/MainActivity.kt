/*
 * Hosts the app's Compose UI. After the parent's onCreate performs Hilt setup, it registers the
 * activity with MLAdKit, initializes Clarity, and sets a themed full-screen Scaffold whose content
 * is routed by AppRouter. The activity's back-press dispatcher is exposed to composables through a
 * composition local. While the drawer is open, a back press closes the drawer rather than going to
 * other handlers.
 */
package co.garrebex.weather_radar.activity

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.DrawerValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import co.garrebex.mladkit.MLAdKit
import co.garrebex.weather_radar.navigation.AppRouter
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTheme
import co.garrebex.weather_radar.util.BackPressHandler
import co.garrebex.weather_radar.util.LocalBackPressedDispatcher

import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel

import kotlinx.coroutines.launch

class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run first, because it triggers injection and the saved-state holder setup in
        // the parent class.
        super.onCreate(savedInstanceState)
        MLAdKit.updateActivity(this)
        val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID", logLevel = LogLevel.None)
        Clarity.initialize(applicationContext, config)
        setContent {
            AppTheme {
                val drawerState = rememberDrawerState(DrawerValue.Closed)
                val scope = rememberCoroutineScope()

                Scaffold(
                    modifier = Modifier.fillMaxSize().systemBarsPadding(),
                    backgroundColor = AppColor.background
                ) {
                    // Composables below, including BackPressHandler and the screens under
                    // AppRouter, can reach the activity's dispatcher through
                    // LocalBackPressedDispatcher.
                    CompositionLocalProvider(
                        LocalBackPressedDispatcher provides onBackPressedDispatcher
                    ) {
                        // The handler exists in the composition only while the drawer is open, so
                        // at other times back presses go to whatever else is registered.
                        if (drawerState.currentValue == DrawerValue.Open) {
                            BackPressHandler {
                                // close suspends while it animates, so it runs in the coroutine
                                // scope remembered with this composition.
                                scope.launch { drawerState.close() }
                            }
                        }
                        Box(modifier = Modifier.padding()) {
                            AppRouter()
                        }
                    }
                }
            }
        }
    }

}
