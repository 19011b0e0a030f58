/*
 * Draws the body of a confirmation dialog for deleting a chat, with a bold title, a centered
 * explanation and two equal buttons. All four strings come from LocalizationManager, and the
 * "delete" key labels both the title and the confirm button. Nothing is stored here. onDone
 * receives false for cancel and true for delete, so dismissing the dialog and the deletion itself
 * are left to the caller.
 */
package co.garrebex.weather_radar.ui.features.chat_ai

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

@Composable
fun DialogRemoveChatContent(
    localizationManager: LocalizationManager,
    onDone: (Boolean) -> Unit
) {
    // Each Text copies this base style and overrides only what it needs, so the cancel label keeps
    // the base style's color.
    val style = AppTextStyle.typography.l
    // The Int argument to RoundedCornerShape is a percentage of the shorter side, so a panel 180dp
    // tall gets 36dp corners. The 12dp padding sits inside the colored background because it comes
    // after it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppColor.colorF3B,
                shape = RoundedCornerShape(20)
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            localizationManager.getLocalized("delete"),
            style = style.copy(
                color = AppColor.white,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        )
        VSpacing(16.dp)
        // TextAlign.Center centers each wrapped line, since the Column centers only the Text box.
        // The white at half alpha sets it apart from the title.
        Text(
            localizationManager.getLocalized("delete_confirmation"),
            textAlign = TextAlign.Center,
            style = style.copy(
                color = AppColor.white.copy(0.5f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )
        VSpacing(16.dp)
        // Each weight(1f) button takes half the width left after the 12dp spacer, so a 320dp row
        // gives each (320 - 12) / 2 = 154dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Background and clickable come before padding, so the whole padded strip is both
            // tinted and tappable.
            Text(
                localizationManager.getLocalized("cancel"),
                modifier = Modifier
                    .weight(1f)
                    .background(
                        color = AppColor.colorA5D,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .clickable {
                        onDone(false)
                    }
                    .padding(
                        vertical = 12.dp
                    ),
                textAlign = TextAlign.Center,
                style = style.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            HSpacing(12.dp)
            // The confirm button uses the same colorA5D background as cancel. Only the color22D
            // text color in its style sets it apart.
            Text(
                localizationManager.getLocalized("delete"),
                modifier = Modifier
                    .weight(1f)
                    .background(
                        color = AppColor.colorA5D,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .clickable {
                        // True means the user confirmed the deletion.
                        onDone(true)
                    }
                    .padding(
                        vertical = 12.dp
                    ),
                textAlign = TextAlign.Center,
                style = style.copy(
                    color = AppColor.color22D,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
