/*
 * Shows modal dialogs: an error message with an OK action, and a bare spinner for loading. The
 * error dialog owns its visibility in a remembered flag that starts true. The loading dialog takes
 * its flag from the caller and only ever clears it, so the caller decides when to stop composing
 * it.
 */
package co.garrebex.weather_radar.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle
import co.garrebex.weather_radar.util.clickableSingle

@Composable
fun ErrorDialog(message: String, onButtonPress: () -> Unit = {}) {
    // The flag is remembered per call site. Once dismissed, the dialog stays hidden while this
    // call remains in the composition, even if message changes.
    val showDialog = remember { mutableStateOf(true) }
    // A back press or a tap outside only hides the dialog; onButtonPress is not called on this
    // path.
    val onDismiss = {
        showDialog.value = false
    }

    if (showDialog.value) {
        Dialog(onDismissRequest = onDismiss) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = AppColor.background, shape = RoundedCornerShape(8.dp)
                    )
                    .padding(all = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The message is capped at one line, so longer text is cut rather than wrapped.
                Text(
                    text = message, textAlign = TextAlign.Center,
                    modifier = Modifier.padding(vertical = 16.dp),
                    maxLines = 1,
                    style = AppTextStyle.typography.displayLarge
                        .copy(
                            fontSize = 18.sp,
                            lineHeight = 19.sp,
                            color = AppColor.white
                        )
                )

                Row(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .fillMaxWidth()
                ) {
                    // The weighted OK label fills the row's width, so the whole row is tappable,
                    // not just the text.
                    Text(
                        "OK", modifier = Modifier
                            .weight(weight = 1f)
                            .clickableSingle {
                                // The dialog is hidden before the callback runs, so it closes
                                // whatever onButtonPress does.
                                showDialog.value = false
                                onButtonPress()
                            }, textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = AppTextStyle.typography.bodySmall.copy(
                            fontSize = 14.sp,
                            color = AppColor.white
                        )
                    )
                }
            }
        }
    }
}

/**
 * Shows the dialog every time it is composed and never reads showDialog itself. Visibility
 * therefore depends on the caller checking that flag.
 */
@Composable
fun LoadingIndicator(showDialog: MutableState<Boolean>) {
    // Dismissing sets the caller's flag to false. For example, a caller that wraps this in if
    // (state.value) drops the spinner on the next recomposition.
    val onDismiss = {
        showDialog.value = false
    }

    Dialog(onDismissRequest = onDismiss) {
        CircularProgressIndicator(
            modifier = Modifier.size(size = 24.dp),
            color = AppColor.white,
            strokeWidth = 2.dp,
            strokeCap = StrokeCap.Round,
        )
    }
}
