/*
 * Wraps Material's ModalBottomSheetLayout with the app background color and the large theme shape
 * as defaults, and sends system back presses to onBack while the sheet is visible. The layout's
 * screen-content slot holds only the BackHandler.
 */
package co.garrebex.weather_radar.base

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

import androidx.activity.compose.BackHandler

import co.garrebex.weather_radar.ui.theme.AppColor

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BaseBottomSheet(
    sheetState: ModalBottomSheetState,
    color: Color = AppColor.background,
    shape: Shape = MaterialTheme.shapes.large,
    sheetContent: @Composable ColumnScope.() -> Unit,
    onBack: () -> Unit
) {
    // Nothing here changes sheetState, so onBack must hide the sheet itself.
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        sheetState = sheetState,
        sheetShape = shape,
        sheetBackgroundColor = color,
    ) {
        // Back presses are handled only while the sheet is visible
        BackHandler(sheetState.isVisible) { onBack() }
    }
}
