/*
 * Modal dialog showing a centered message and a Dismiss button, drawn on the theme's primary color
 * with rounded corners. The Dismiss button calls onDismiss, and so does the dialog's own dismiss
 * request (a back press or a tap outside). The dialog keeps no visibility state of its own, so it
 * closes only when the caller stops composing AppDialog, for example by clearing a show flag
 * inside onDismiss.
 */
package co.garrebex.weather_radar.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog

import co.garrebex.weather_radar.ui.composables.AppButton
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.res.AppDimens
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import co.garrebex.weather_radar.ui.theme.AppThemeManager

@Composable
fun AppDialog(
        msg: String,
        onDismiss: () -> Unit,
) {
    Dialog(onDismissRequest = { onDismiss() }) {
        // Background and clip use the same rounded shape, so content is cut to the painted
        // corners.
        Box(modifier = Modifier
            .fillMaxWidth()
            .background(
                AppThemeManager.colorTheme.primary,
                shape = RoundedCornerShape(AppDimens.regularSpacing)
            )
            .clip(RoundedCornerShape(AppDimens.regularSpacing))
        ) {
            Column(modifier = Modifier.padding(AppDimens.regularSpacing)) {
                Text(
                    text = msg,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = AppTextStyle.typography.titleSmall,
                )
                // Separates the message from the button by the same regularSpacing used for the
                // padding and the corner radius.
                VSpacing(AppDimens.regularSpacing)
                AppButton(onPressed = { onDismiss() }) {
                    Text(
                        text = "Dismiss",
                        style = AppTextStyle.typography.titleSmall,
                    )
                }
            }
        }
    }
}
