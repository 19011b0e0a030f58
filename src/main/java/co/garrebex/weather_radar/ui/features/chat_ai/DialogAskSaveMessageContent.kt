/*
 * Draws the body of a confirmation dialog that asks whether to save a message. It shows a bold
 * title, a centered explanation and a row of two equal buttons. All text comes from
 * LocalizationManager keys except the confirm label. The composable keeps no state of its own. A
 * tap on either button only calls onDone, with false for cancel and true for OK, and the caller
 * decides what happens next.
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

/**
 * Nothing here closes the dialog, so the host must dismiss it or change its own state when onDone
 * fires.
 */
@Composable
fun DialogAskSaveMessageContent(
    localizationManager: LocalizationManager,
    onDone: (Boolean) -> Unit
) {
    // The base style is read once and each Text derives its own variant with copy. Only the
    // overridden fields change, and any field left out, such as the button text color, keeps the
    // value from the base l style.
    val style = AppTextStyle.typography.l
    // RoundedCornerShape with a plain Int is a percentage of the shorter side, so a panel 200dp
    // tall gets a 40dp corner radius. Padding comes after background, so the colored panel
    // includes the 12dp inset.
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
            localizationManager.getLocalized("save_message"),
            style = style.copy(
                color = AppColor.white,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        )
        VSpacing(16.dp)
        // The Column only centers the Text box, so TextAlign.Center is what centers each wrapped
        // line. Half-alpha white marks this as secondary text.
        Text(
            localizationManager.getLocalized("save_confirmation"),
            textAlign = TextAlign.Center,
            style = style.copy(
                color = AppColor.white.copy(0.5f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )
        VSpacing(16.dp)
        // Both buttons use weight(1f), so they split the space left after the 12dp spacer evenly:
        // in a 300dp row each gets (300 - 12) / 2 = 144dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Modifier order matters here because background and clickable come before padding.
            // That way the tinted shape and the tap area both include the 12dp vertical padding,
            // while padding first would leave a margin that is neither colored nor tappable.
            Text(
                localizationManager.getLocalized("cancel"),
                modifier = Modifier
                    .weight(1f)
                    .background(
                        color = AppColor.colorA5D,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .clickable {
                        // A cancel tap reports false.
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
            // This label is the literal "OK" rather than a LocalizationManager lookup, so it reads
            // the same in every language.
            Text(
                "OK",
                modifier = Modifier
                    .weight(1f)
                    .background(
                        color = AppColor.color4EB,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .clickable {
                        // A confirm tap reports true, which is the only signal the caller
                        // receives.
                        onDone(true)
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
        }
    }
}
