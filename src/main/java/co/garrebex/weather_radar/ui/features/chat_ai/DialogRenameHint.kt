/*
 * Shows the hint text for a rename input, reading the "typing_name" string from
 * LocalizationManager. It uses the base l style at 16sp normal weight in half-alpha white,
 * matching the secondary text of the chat dialogs.
 */
package co.garrebex.weather_radar.ui.features.chat_ai

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

@Composable
fun DialogRenameHint(
    localizationManager: LocalizationManager
) {
    Text(
        localizationManager.getLocalized("typing_name"),
        style = AppTextStyle.typography.l.copy(
            color = AppColor.white.copy(0.5f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        )
    )
}
