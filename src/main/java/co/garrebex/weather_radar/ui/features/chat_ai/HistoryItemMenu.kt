/*
 * Builds the two entries of a chat session's overflow dropdown, Rename and Delete, with a divider
 * between them. The class is itself the menu's column content lambda, so an instance can be passed
 * wherever a ColumnScope composable block is expected. Each entry first collapses the menu through
 * the shared expandedMore state, then reports the chosen MenuSessionChatType to moreMenu.
 */
package co.garrebex.weather_radar.ui.features.chat_ai

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.garrebex.weather_radar.data.global.LocalizationManager
import co.garrebex.weather_radar.ui.features.chat_ai.model.MenuSessionChatType
import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

import image.DynamicImage

/**
 * Keeps no state of its own: expandedMore belongs to the caller, and writing false to it is what
 * closes the surrounding menu.
 */
internal class HistoryItemMenu(
    private val moreMenu: (MenuSessionChatType) -> Unit,
    private val localizationManager: LocalizationManager,
    private val expandedMore: MutableState<Boolean>
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        // The label is looked up by the key "rename" on each recomposition, and the click goes to
        // expandedMoreChat instead of an inline lambda.
        DropdownMenuItem(
            text = {
                Text(
                    text = localizationManager.getLocalized("rename"),
                    style = AppTextStyle.typography.l.copy(
                        color = AppColor.color22D,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.g
                    )
                )
            },
            onClick = ::expandedMoreChat,
            modifier = Modifier.height(40.dp)
        )

        HorizontalDivider(
            thickness = 1.3.dp,
            color = AppColor.color91E
        )

        // SpaceBetween puts the delete label at the start of the row and the 24dp remove icon at
        // its end.
        DropdownMenuItem(
            text = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Text(
                        text = localizationManager.getLocalized("delete"),
                        style = AppTextStyle.typography.l.copy(
                            color = AppColor.color22D,
                            fontSize = 16.sp,
                            fontWeight =  FontWeight.g
                        )
                    )

                    // The icon is loaded from the bundled assets by path, and its null
                    // contentDescription means accessibility services read only the label.
                    DynamicImage(
                        model = "file:///android_asset/icons/ic_chat_remove.png",
                        modifier = Modifier
                            .size(24.dp),
                        contentDescription = null
                    )
                }
            },
            onClick = {
                expandedMore.value = false
                moreMenu.invoke(MenuSessionChatType.Remove)
            },
            modifier = Modifier.height(40.dp)
        )
    }

    /**
     * Uses the same order as the delete entry, so the menu is already collapsed when the caller
     * handles Rename.
     */
    private fun expandedMoreChat(){
        expandedMore.value = false
        moreMenu.invoke(MenuSessionChatType.Rename)
    }
}
