/*
 * Draws a full-width row with the localized "rename" label at the start and a 24dp pencil icon at
 * the end, pushed apart by SpaceBetween. It takes no click handler or modifier, so it only
 * displays and reacts to nothing itself.
 */
package co.garrebex.weather_radar.ui.features.chat_ai

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.ui.theme.AppTextStyle

import image.Image

@Composable
private fun HistoryItemRenameLabel(localizationManager: LocalizationManager) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            localizationManager.getLocalized("rename"), style = AppTextStyle.typography.l.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        )
        // The icon is loaded from a file URI that points into the app's bundled assets, so
        // ic_chat_pencil.png must exist under assets/icons.
        Image("file:///android_asset/icons/ic_chat_pencil.png", Modifier.size(24.dp), null)
    }
}
