/*
 * Holds two dialog button labels as stored composable lambdas, so every use shares one instance.
 * Each lambda runs in a RowScope and looks up its text from string resources when composed.
 */
package co.garrebex.weather_radar.ui.features.notification.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import co.garrebex.weather_radar.R

internal object ComposableSingletons {
    val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cancel))
    }
    val okLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.ok))
    }
}
