/*
 * Builds the body of a rename dialog: a title, a text field tied to a MutableState<String> the
 * caller owns, a clear icon, and Cancel and OK buttons of equal width. Typing and clearing write
 * straight into that shared state through small MutableState extensions, so the caller sees every
 * edit as it happens. The result leaves only through onDone. Cancel passes null and OK passes the
 * state's text at the moment of the tap.
 */
package co.garrebex.weather_radar.ui.features.chat_ai

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.ui.composables.HSpacing
import co.garrebex.weather_radar.ui.composables.VSpacing
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

import icon.FontIcon
import icon.IconGlyph
import interaction.clickable

/**
 * The caller creates and keeps textFieldInput, so the text survives recomposition and can be
 * seeded with an initial name. onDone must tell null (cancelled) apart from an empty string
 * (confirmed after clearing).
 */
@Composable
private fun DialogRenameContent(
    localizationManager: LocalizationManager,
    textFieldInput: MutableState<String>,
    onDone: (String?) -> Unit
) {
    val typography = AppTextStyle.typography

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColor.colorF3B, RoundedCornerShape(20.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier,
            text = localizationManager.getLocalized("rename"),
            style = typography.l.copy(
                color = AppColor.white,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        )
        VSpacing(16.dp)

        // The box is 44dp tall and clipped to a rounded shape, while the TextField inside forces
        // 56dp with requiredHeight. The field overflows and is centred in the box, and the clip
        // trims the excess so the inner padding of the field does not push the text off-centre.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(AppColor.colorA5D.copy(alpha = 0.6f)),
            contentAlignment = Alignment.CenterStart
        ) {
            // The background and every indicator colour are transparent, so the translucent box
            // background shows through and no underline is drawn.
            TextField(
                value = textFieldInput.value,
                onValueChange = { textFieldInput.onTextChanged(it) },
                modifier = Modifier.requiredHeight(56.dp),
                textStyle = typography.l.copy(fontSize = 16.sp, fontWeight = FontWeight.Normal),
                colors = TextFieldDefaults.textFieldColors(
                    disabledTextColor = AppColor.transparent,
                    backgroundColor = AppColor.transparent,
                    cursorColor = AppColor.white,
                    focusedIndicatorColor = AppColor.transparent,
                    unfocusedIndicatorColor = AppColor.transparent,
                    disabledIndicatorColor = AppColor.transparent
                ),
                placeholder = {
                    Text(localizationManager.getLocalized("rename"))
                }
            )

            // Clear button at the end of the input
            FontIcon(
                IconGlyph(1044493),
                Modifier
                    .padding(end = 12.dp)
                    .align(Alignment.CenterEnd)
                    .clickable { textFieldInput.clearInput() },
                18.dp,
                tint = AppColor.white.copy(alpha = 0.5f)
            )
        }
        VSpacing(16.dp)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons use weight(1f), so they split the row width evenly after the 12dp
            // spacer. Padding comes after clickable, so the tap target covers the whole padded
            // background.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .background(AppColor.colorA5D, RoundedCornerShape(12.dp))
                    .clickable { onDone.onCancel() }
                    .padding(top = 12.dp, bottom = 12.dp),
                text = localizationManager.getLocalized("cancel"),
                style = typography.l.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                ),
                textAlign = TextAlign.Center
            )

            HSpacing(12.dp)

            Text(
                modifier = Modifier
                    .weight(1f)
                    .background(AppColor.color4EB, RoundedCornerShape(12.dp))
                    .clickable { onDone.onConfirm(textFieldInput) }
                    .padding(top = 12.dp, bottom = 12.dp),
                text = localizationManager.getLocalized("ok"),
                style = typography.l.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Each keystroke replaces the state value, which triggers recomposition with the new text.
 */
private fun MutableState<String>.onTextChanged(value: String) {
    this.value = value
}

/**
 * Clearing sets the state to an empty string rather than null, so a later OK reports "" to onDone.
 */
private fun MutableState<String>.clearInput() {
    this.value = String()
}

// Cancelling reports no new name
private fun ((String?) -> Unit).onCancel() {
    this(null)
}

/**
 * The state is read when the tap happens, not when the dialog is composed, so the latest typed or
 * cleared text is what gets reported.
 */
private fun ((String?) -> Unit).onConfirm(value: MutableState<String>) {
    this(value.value)
}
