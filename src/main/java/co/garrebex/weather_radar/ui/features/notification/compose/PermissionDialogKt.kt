/*
 * Shows a modal gradient card with a title, a message of up to five lines and two equal-width
 * buttons. The dialog never reads showDialog: the caller owns that state and decides whether to
 * compose it, and every close path only writes false to it. A back press, an outside tap and the
 * left button just close it; the right button calls onOpen first and then closes.
 */
@file:JvmName("PermissionDialogKt")

package co.garrebex.weather_radar.ui.features.notification.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import co.garrebex.weather_radar.R
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import co.garrebex.weather_radar.util.clickableSingle

@Composable
fun PermissionDialog(showDialog: MutableState<Boolean>, onOpen: () -> Unit) {
    // Dialog calls this for back presses and taps outside the card; the dialog disappears only
    // once the caller stops composing it on false.
    Dialog(onDismissRequest = { showDialog.value = false }) {
        // Clip comes before background so the gradient is cut to the 24 dp corners, and padding
        // comes last so the gradient also fills the padded margin.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(24.dp))
                .border(BorderStroke(1.dp, AppColor.White), RoundedCornerShape(24.dp))
                .background(Brush.verticalGradient(listOf(AppColor.ColorBCD, AppColor.ColorF0FF)))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With maxLines = 1, a title too long for the card width is truncated instead of
            // wrapping.
            Text(
                text = stringResource(R.string.permission),
                modifier = Modifier.padding(vertical = 16.dp),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = AppTextStyle.typography.displayLarge.copy(color = AppColor.Black, fontSize = 24.sp),
            )
            Text(
                text = stringResource(R.string.permission_overlay_instruction),
                modifier = Modifier.padding(vertical = 8.dp),
                textAlign = TextAlign.Center,
                maxLines = 5,
                style = AppTextStyle.typography.bodySmall.copy(color = AppColor.Black, fontSize = 14.sp),
            )
            // The 32 dp horizontal padding narrows the button row inside the card's own 16 dp
            // padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 12.dp),
            ) {
                // weight(1f) on both buttons splits the row width evenly; clickableSingle comes
                // before background and padding, so the whole padded label is the tap target.
                Text(
                    text = stringResource(R.string.latter),
                    modifier = Modifier
                        .weight(1f)
                        .clickableSingle { showDialog.value = false }
                        .background(Color.Transparent, RoundedCornerShape(12.dp))
                        .padding(vertical = 8.dp),
                    textAlign = TextAlign.Center,
                    style = AppTextStyle.typography.displayLarge.copy(
                        color = AppColor.Black,
                        fontSize = 18.sp,
                        lineHeight = 21.sp,
                    ),
                )
                Text(
                    text = stringResource(R.string.tabbar_setting_title),
                    modifier = Modifier
                        .weight(1f)
                        .clickableSingle {
                            // onOpen runs before the flag is cleared, so the callback runs while
                            // the dialog is still composed.
                            onOpen()
                            showDialog.value = false
                        }
                        .background(AppColor.Color3FE, RoundedCornerShape(12.dp))
                        .padding(vertical = 8.dp),
                    textAlign = TextAlign.Center,
                    style = AppTextStyle.typography.displayLarge.copy(
                        color = AppColor.White,
                        fontSize = 18.sp,
                        lineHeight = 21.sp,
                    ),
                )
            }
        }
    }
}
