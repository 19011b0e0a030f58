/*
 * Wraps screen content in a Material Scaffold and layers status overlays over it. Bar and floating
 * action button slots pass straight to Scaffold, and content receives the Scaffold's padding.
 * After the content it draws, in order, a message dialog, a modal spinner and whatever viewStatus
 * asks for, so later layers paint over earlier ones. viewStatus defaults to status, so callers may
 * pass either.
 */
package co.garrebex.weather_radar.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import co.garrebex.weather_radar.ui.composables.ErrorDialog
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.util.clickableSingle

@Composable
fun BaseView(
    modifier: Modifier = Modifier,
    status: BaseViewStatus? = null,
    viewStatus: BaseViewStatus? = status,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    viewLoading: (@Composable () -> Unit)? = null,
    viewError: (@Composable () -> Unit)? = null,
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    isFloatingActionButtonDocked: Boolean = false,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Null means no dialog; dismissing the dialog sets it back to null, which removes it on the
    // next recomposition.
    var dialogMessage by remember { mutableStateOf<String?>(null) }
    // While true, a modal spinner covers the screen; back press cannot dismiss it and the dismiss
    // request does nothing.
    var isShowLoading by remember { mutableStateOf(false) }
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        isFloatingActionButtonDocked = isFloatingActionButtonDocked,
    ) { paddingValues ->
        content(paddingValues)
        dialogMessage?.let { message -> AppDialog(message) { dialogMessage = null } }

        if (isShowLoading) {
            Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = false)) {
                CircularProgressIndicator(color = AppColor.white)
            }
        }
        // Only Loading and Error draw anything here; a null status or any other ViewStatus leaves
        // the content as it is.
        when (viewStatus?.viewStatus) {
            ViewStatus.Loading -> {
                // A supplied viewLoading replaces the default entirely; otherwise a full-screen
                // box with an empty click handler sits over the content as a shadow, with a white
                // spinner centered in it.
                viewLoading?.invoke() ?: Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickableSingle(true) { /*Pretend do nothing, act as a shadow*/ },
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center),
                        color = AppColor.white
                    )
                }
            }
            is ViewStatus.Error -> {
                // The status is read again and cast to Error to get its message; a supplied
                // viewError is drawn instead of the error dialog.
                viewError?.invoke() ?: ErrorDialog((viewStatus?.viewStatus as ViewStatus.Error).message)
            }

            else -> {
                //other cases ignored
            }
        }
    }
}
