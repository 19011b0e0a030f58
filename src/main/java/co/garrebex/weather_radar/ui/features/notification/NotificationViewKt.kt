package co.garrebex.weather_radar.ui.features.notification

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.theme.AppTextStyle

/**
 * Has no top spacer because it is the first group in the list.
 */
internal val firstOverMapItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Over map",
        style = AppTextStyle.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
    )
    VSpacing(8.dp)
}

/**
 * The 16.dp spacer above separates this header from the previous group.
 */
internal val secondOverMapItem: @Composable LazyItemScope.() -> Unit = {
    VSpacing(16.dp)
    Text(
        text = "Over map",
        style = AppTextStyle.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
    )
    VSpacing(8.dp)
}

/**
 * Same layout as secondOverMapItem, with the spacer first.
 */
internal val thirdOverMapItem: @Composable LazyItemScope.() -> Unit = {
    VSpacing(16.dp)
    Text(
        text = "Over map",
        style = AppTextStyle.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
    )
    VSpacing(8.dp)
}
