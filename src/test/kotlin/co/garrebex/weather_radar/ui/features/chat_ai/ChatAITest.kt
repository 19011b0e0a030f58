package co.garrebex.weather_radar.ui.features.chat_ai

import android.os.Looper
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import co.garrebex.weather_radar.AppHarness
import co.garrebex.weather_radar.AppHarness.waitForText
import co.garrebex.weather_radar.data.repository.MessageDBRepositoryImp
import co.garrebex.weather_radar.ui.features.chat_ai.model.MyObjectBox
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The assistant chat from the Map tab: each send (a suggestion, then a typed message) shows the
 * user's message and ends in the error toast (the assistant's endpoints stay encoded in this build);
 * back, Save keeps the chat as a session that the chat lists after a restart; rename and remove change
 * the list. Needs ObjectBox's native library (here for x86_64 Linux only).
 */
@RunWith(RobolectricTestRunner::class)
class ChatAITest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val question = "What's the weather like today?"
    private val typed = "Will it rain tonight?"

    /** Runs the main looper (where the view model's coroutines resume) until [done], for up to 10 s. */
    private fun settle(done: () -> Boolean): Boolean {
        repeat(200) { if (done()) return true; Thread.sleep(50); rule.waitForIdle() }
        return false
    }

    private fun messagesShown() = rule.onAllNodesWithText(question).fetchSemanticsNodes().size

    /** Home opens on the paywall for a user who is not premium; its close button shows after a few seconds. */
    private fun closePaywall() {
        assertTrue(settle {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            rule.onAllNodesWithContentDescription("Close").fetchSemanticsNodes().isNotEmpty()
        })
        rule.onNodeWithContentDescription("Close").performClick()
    }

    @Test
    fun sendsEndInTheErrorToastAndASavedChatIsKeptRenamedAndRemoved() {
        val first = AppHarness.launch(firstOpen = false)
        closePaywall()
        rule.onNodeWithText("Ai forecast").performClick()
        rule.waitForText(question)
        // The suggestion sends itself: the user's bubble joins the suggestion, then the toast comes.
        rule.onNodeWithText(question).performClick()
        assertTrue(settle { messagesShown() == 2 })
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "Something went wrong" })
        // A typed message goes by the send button, the clickable next to the input.
        val toasts = ShadowToast.shownToastCount()
        rule.onNode(hasSetTextAction()).performTextInput(typed)
        rule.onNode(hasClickAction() and hasAnySibling(hasSetTextAction())).performClick()
        assertTrue(settle { ShadowToast.shownToastCount() == toasts + 1 })
        rule.onNodeWithText(typed).assertExists()

        // Back asks to save the chat; Save keeps it and leaves. After a restart the history lists it.
        rule.onNodeWithContentDescription("fa-f053").performClick()
        rule.onNodeWithText("Save").performClick()
        rule.waitForText("Ai forecast")
        first.close()
        AppHarness.launch(firstOpen = null)
        closePaywall()
        rule.onNodeWithText("Ai forecast").performClick()
        rule.waitForText("History")
        assertEquals(2, messagesShown())

        // The session's menu: Rename shows the new title, Remove empties the history.
        rule.onNodeWithContentDescription("fa-f141").performClick()
        rule.onNodeWithText("Rename").performClick()
        rule.onNode(hasSetTextAction() and hasText(question)).performTextReplacement("Weekend plans")
        rule.onNodeWithText("Save").performClick()
        rule.waitForText("Weekend plans")
        rule.onNodeWithContentDescription("fa-f141").performClick()
        rule.onNodeWithText("Remove").performClick()
        rule.onNodeWithText("Remove").performClick()
        assertTrue(settle { rule.onAllNodesWithText("History").fetchSemanticsNodes().isEmpty() })
    }

    @Test
    fun anUnknownSessionHasNoMessages() {
        val store = MyObjectBox.builder().directory(File(AppHarness.app.filesDir, "unknown-session")).build()
        try {
            assertTrue(MessageDBRepositoryImp(store).getListMessageBySession(404L).isEmpty())
        } finally {
            store.close()
        }
    }
}
