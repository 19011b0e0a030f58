/*
 * Draws one entry of the chat history list for a lazy list. The session at the given index of
 * stateChat.history is passed to HistoryItem inside a rounded, padded, clickable container. A tap
 * asks chatAIViewModel to load that session's messages, unless it is already selected, and then
 * calls back. A chosen menu type is forwarded together with the session to moreMenu. Both lambdas
 * are read back through K() and rebuilt only when the values they capture change.
 */
package co.garrebex.weather_radar.ui.features.chat_ai.presentation

import androidx.compose.foundation.lazy.a_2

import co.garrebex.weather_radar.ui.features.chat_ai.model.ChatSession
import co.garrebex.weather_radar.ui.features.chat_ai.model.MenuSessionChatType
import co.garrebex.weather_radar.ui.theme.AppColor

import j0.j0_2

import kotlin.Function4
import kotlin.Unit

internal class HistoryAllItemContent(
    private val stateChat: ChatAiState,
    private val chatAIViewModel: ChatAIViewModel,
    private val back: () -> Unit,
    private val moreMenu: (type: MenuSessionChatType, session: ChatSession) -> Unit
) :
    Function4<a_2, Int, j0.p_2, Int, Unit> {
    override fun invoke(
        items: a_2,
        index: Int,
        composer: j0.p_2,
        changed: Int
    ) {
        // When both 0x30 bits of changed are clear, d(index) decides whether 32 or 16 is added;
        // for example, changed = 0 gives a dirty value of 16 or 32.
        val dirty =
            if ((changed and 0x30) == 0) {
                changed or (if ((composer as j0.u_2).d(index)) 32 else 16)
            } else {
                changed
            }
        // The early return needs bits 128 and 16 set and bit 1 clear: changed = 0x80 with d false
        // gives 144 and can skip, while changed = 0 never reaches 144.
        if ((dirty and 0x91) == 144) {
            val composerImpl = composer as j0.u_2
            if (composerImpl.z()) {
                composerImpl.Q()
                return
            }
        }
        // index must lie within stateChat.history; an index past its end throws here.
        val session = stateChat.history[index]
        val modifier = v0.p_2.a
        val horizontalPadding = 12f
        val bottomPadding = horizontalPadding
        val itemModifier: v0.s =
            androidx.compose.foundation.layout.c_2.b(
                androidx.compose.foundation.layout.a_2
                    .n(modifier, 0f, 0f, 0f, bottomPadding, 7)
                    .d(androidx.compose.foundation.layout.c_2.a),
                84f
            )
        // This 16 is both the corner radius of the background and the vertical padding inside the
        // clickable area.
        val verticalPadding = 16f
        val background: v0.s =
            androidx.compose.foundation.a_2.b(itemModifier, AppColor.color732, P.g_2.a(verticalPadding))
        val composerImpl = composer as j0.u_2
        composerImpl.W(-888787038)
        // The click lambda captures all four values, so it is rebuilt whenever any of them changes
        // and always acts on the current session and view model.
        val clickChanged =
            composerImpl.h(stateChat) or composerImpl.h(session) or composerImpl.h(chatAIViewModel) or
                composerImpl.f(back)
        var onClick = composerImpl.K()
        val empty: j0_2 = j0.o_2.a
        if (clickChanged || onClick === empty) {
            onClick = {
                onSessionClicked(
                    stateChat,
                    session,
                    chatAIViewModel,
                    back
                )
            }
            composerImpl.h0(onClick)
        }
        composerImpl.p(false)
        @Suppress("UNCHECKED_CAST")
        val clickableModifier: v0.s =
            androidx.compose.foundation.layout.a_2.k(
                D6.l.O(background, false, onClick as () -> Unit, 3),
                horizontalPadding,
                verticalPadding
            )
        composerImpl.W(-888774064)
        val menuChanged = composerImpl.f(moreMenu) or composerImpl.h(session)
        var onMoreMenuSelected = composerImpl.K()
        if (menuChanged || onMoreMenuSelected === empty) {
            onMoreMenuSelected = { type: MenuSessionChatType ->
                onMenuItemSelected(
                    moreMenu,
                    session,
                    type
                )
            }
            composerImpl.h0(onMoreMenuSelected)
        }
        composerImpl.p(false)
        @Suppress("UNCHECKED_CAST")
        HistoryItem(
            clickableModifier,
            session,
            onMoreMenuSelected as (MenuSessionChatType) -> Unit,
            composerImpl,
            0
        )
    }

    companion object {
        private fun onSessionClicked(
            stateChat: ChatAiState,
            session: ChatSession,
            chatAIViewModel: ChatAIViewModel,
            back: () -> Unit
        ) {
            // The comparison uses equals, so tapping the session that is already selected only
            // calls back and posts nothing, while any other session first posts
            // GetMessageHistoryBySession.
            if (stateChat.historySellected != session) {
                chatAIViewModel.postAction(ChatAiAction.GetMessageHistoryBySession(session = session))
            }
            back.invoke()
        }

        private fun onMenuItemSelected(
            moreMenu: (type: MenuSessionChatType, session: ChatSession) -> Unit,
            session: ChatSession,
            type: MenuSessionChatType
        ) {
            moreMenu.invoke(type, session)
        }
    }
}
