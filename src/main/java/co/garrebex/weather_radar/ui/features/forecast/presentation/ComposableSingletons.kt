/*
 * Supplies three fixed composable bodies for lazy-list items, each only a vertical spacer: 10dp
 * for the first and 16dp for the other two.
 */
package co.garrebex.weather_radar.ui.features.forecast.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import co.garrebex.weather_radar.ui.composables.VSpacing

internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
	VSpacing(10.dp)
}

internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
	VSpacing(16.dp)
}

internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
	VSpacing(16.dp)
}
