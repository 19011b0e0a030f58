/*
 * Supplies the two entries of a history item's dropdown menu, rename and remove, each given
 * itemHeight 40 through c_2.b and separated by a Y_2.e call with 1.3f and color91E. Choosing
 * either entry first passes false for expandedMore to HistoryItem$lambda$40 and then reports
 * MenuSessionChatType.Rename or Remove through moreMenu.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation

import H.A_2

import co.garrebex.weather_radar.ui.features.chat_ai.model.MenuSessionChatType
import co.garrebex.weather_radar.ui.theme.AppColor

import text.field.Y_2

import j0.h0_2
import j0.j0_2

import kotlin.Function3
import kotlin.Unit

internal class HistoryItemDropdownContent(
    private val moreMenu: (MenuSessionChatType) -> Unit,
    private val expandedMore: h0_2
) : Function3<A_2, j0.p_2, Int, Unit> {
    override fun invoke(
        dropdownMenu: A_2,
        composer: j0.p_2,
        changed: Int
    ) {
        // The early-return check applies only when bit 16 of changed is set and bit 1 is clear,
        // for example changed = 16; if z() then returns true, Q() is called and no entries are
        // emitted.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as j0.u_2
            if (composerImpl.z()) {
                composerImpl.Q()
                return
            }
        }
        val modifier = v0.p_2.a
        val itemHeight = 40f
        val renameModifier: v0.s = androidx.compose.foundation.layout.c_2.b(modifier, itemHeight)
        val renameText = `ComposableSingletons$ChatAIViewKt`.`lambda-2`
        val composerImpl = composer as j0.u_2
        composerImpl.W(294348609)
        val renameChanged = composerImpl.f(moreMenu)
        var onRename = composerImpl.K()
        val empty: j0_2 = j0.o_2.a
        // Each entry's lambda is rebuilt only when f(moreMenu) reports a change or when K()
        // returns the sentinel j0.o_2.a; otherwise the earlier lambda is reused.
        if (renameChanged || onRename === empty) {
            onRename = { onRenameClicked(moreMenu, expandedMore) }
            composerImpl.h0(onRename)
        }
        composerImpl.p(false)
        @Suppress("UNCHECKED_CAST")
        g0.d_2.b(renameText, onRename as () -> Unit, renameModifier, null, null, false, null, null, null, composerImpl, 390)
        Y_2.e(null, 1.3f, AppColor.color91E, composerImpl, 48, 1)
        val removeModifier: v0.s = androidx.compose.foundation.layout.c_2.b(modifier, itemHeight)
        val removeText = `ComposableSingletons$ChatAIViewKt`.`lambda-3`
        composerImpl.W(294396641)
        val removeChanged = composerImpl.f(moreMenu)
        var onRemove = composerImpl.K()
        if (removeChanged || onRemove === empty) {
            onRemove = { onRemoveClicked(moreMenu, expandedMore) }
            composerImpl.h0(onRemove)
        }
        composerImpl.p(false)
        @Suppress("UNCHECKED_CAST")
        g0.d_2.b(removeText, onRemove as () -> Unit, removeModifier, null, null, false, null, null, null, composerImpl, 390)
    }

    companion object {
        /**
         * Both helpers make the call with false before moreMenu runs, so that call has already
         * finished even if moreMenu then throws.
         */
        private fun onRemoveClicked(moreMenu: (MenuSessionChatType) -> Unit, expandedMore: h0_2) {
            `HistoryItem$lambda$40`(expandedMore, false)
            moreMenu.invoke(MenuSessionChatType.Remove)
        }

        private fun onRenameClicked(moreMenu: (MenuSessionChatType) -> Unit, expandedMore: h0_2) {
            `HistoryItem$lambda$40`(expandedMore, false)
            moreMenu.invoke(MenuSessionChatType.Rename)
        }
    }
}
