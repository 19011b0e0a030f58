/*
 * Builds the search input as a RowScope extension so it can take the remaining row width through
 * weight. The text lives in the caller-owned valueSearch state. Each edit writes that state and
 * posts a SearchAction.Search to the model, and the clear button shares the same state and model.
 * sellectTyping is also owned by the caller and is only cleared here, when the field is emptied
 * while the flag is true. That condition gates a single analytics call per typing session.
 */
package co.garrebex.weather_radar.ui.features.search

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import co.garrebex.weather_radar.data.analytics.AnalyticHelper
import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

@Composable
fun RowScope.SearchTextField(
    valueSearch: MutableState<String>,
    model: SearchViewModel,
    context: Context,
    sellectTyping: MutableState<Boolean>,
    localizeManager: LocalizationManager,
) {
    val color = AppColor
    // Clipping to 12dp corners rounds the RectangleShape background. The field's own background
    // and indicator colors are transparent, so this background shows through.
    TextField(
        value = valueSearch.value,
        onValueChange = { value ->
            // An emptied field ends the typing session and logs the search
            if (value == "" && sellectTyping.value) {
                // The flag is cleared before logging, so a later empty value, such as another
                // delete on an already empty field, logs nothing until the flag is true again.
                sellectTyping.value = false
                AnalyticHelper.searchLocation()
            }

            valueSearch.value = value
            model.postAction(SearchAction.Search(value, context))
        },
        modifier = Modifier
            .weight(1f, fill = true)
            .height(52.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(color.colorF3B, RectangleShape),
        textStyle = AppTextStyle.typography.k.copy(fontWeight = FontWeight.g),
        placeholder = { SearchPlaceholderText(localizeManager) },
        leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
        trailingIcon = { SearchClearButton(model, context, valueSearch) },
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = color.transparent,
            focusedIndicatorColor = color.transparent,
            unfocusedIndicatorColor = color.transparent,
            textColor = color.white,
            disabledLabelColor = color.transparent,
            errorLabelColor = color.transparent,
        )
    )
}
