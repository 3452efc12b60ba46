/*
 * Builds ComposeViewModel with proxy fakes that answer by method name, so only the user id, the
 * conversation and the latest message are supplied and every other call yields null. One test
 * feeds a query and drains the main looper before reading the suggestions. The other sets the
 * draft and the mention list directly, then calls onTextChanged to see how a mention's index
 * follows edits.
 */
package app.chat

import android.os.Looper
import app.model.state.ConversationScope
import app.repository2.ConversationRepository
import app.repository2.UserInfoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.rpc.MessageMention
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.MessageRepository
import java.lang.reflect.Proxy
import java.util.Date

/** Composing a message: @mention suggestions and mentions that follow the edited text. */
@RunWith(RobolectricTestRunner::class)
class ComposeViewModelTest {
    /**
     * Every method of the faked interface is routed to answer with its name and arguments, and the
     * default answers null for all of them.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    private val ana = Participant("u1", first = "Ana", last = "Smith", isExternal = false)
    private val bob = Participant("u2", first = "Bob", last = "Jones", isExternal = false)
    private val dan = Participant("u3", first = "Daniel", last = "Brown", isExternal = false)
    private val gone = Participant("u4", first = "Andy", last = "Left", leftOnUtc = Date(0), isExternal = false)
    private val conversation = Conversation("c1", ConversationType.Group, participants = listOf(ana, bob, dan, gone),
        createdOnUtc = Date(0), teamIds = null, teamConversationRequester = null, pinnedOnUtc = null, isLeft = false)

    private val viewModel = ComposeViewModel("c1", fake(),
        fake<UserInfoRepository> { name, _ -> if (name == "getUserId") "u1" else null },
        fake<ConversationRepository> { name, _ -> if (name == "getOrFetchConversation") conversation else null },
        fake<MessageRepository> { name, _ -> if (name == "getLatestConversationMessage") flowOf(null) else null },
        fake(), fake(), fake(), Dispatchers.Unconfined)

    @Test
    fun typingAMentionSuggestsTheMatchingParticipantsStillInTheChat() {
        // 6 is the length of "hi @an", placing the position just after the typed "an".
        viewModel.updateQuery(6, "hi @an")
        // Runs what was posted to the main looper so uiState holds the suggestions before the
        // assertion reads it.
        shadowOf(Looper.getMainLooper()).idle()
        // "an" is in Ana and Daniel; Andy has left the conversation.
        assertEquals(listOf(ana, dan), viewModel.uiState.value.mentionSuggestions)
    }

    @Test
    fun textTypedBeforeAMentionMovesItAndDeletingItsNameDropsIt() {
        viewModel.draftText = "hi @Ana"
        // Index 3 is where "@Ana" begins in "hi @Ana".
        viewModel.mentions = listOf(MessageMention("u1", ConversationScope.values()[0], "@Ana", 3))

        assertTrue(viewModel.onTextChanged("oh hi @Ana"))
        // Prefixing "oh " adds three characters, so the index moves from 3 to 6.
        assertEquals(6, viewModel.mentions.single().index)

        // The draft is set by hand to the previous edit before the next change is applied.
        viewModel.draftText = "oh hi @Ana"
        // Removing one letter breaks "@Ana", so the mention is dropped entirely rather than
        // shortened.
        assertTrue(viewModel.onTextChanged("oh hi @An"))
        assertTrue(viewModel.mentions.isEmpty())
    }
}
