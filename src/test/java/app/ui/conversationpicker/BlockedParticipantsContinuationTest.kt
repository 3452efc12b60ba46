/*
 * Uses BlockedParticipantsContinuation as a suspend predicate in a flow filter over three
 * conversations and checks which ids pass. Only the one-to-one chat with a participant blocked by
 * the user is dropped. A chat with an unblocked colleague and a group that contains the blocked
 * person both stay.
 */
package app.ui.conversationpicker

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.Block
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.Participant
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

/** Picking a conversation to forward to: one-to-one chats with a blocked person are not offered. */
class BlockedParticipantsContinuationTest {
    /**
     * Setting blockedByMe is what marks this participant as blocked.
     */
    private val blocked = Participant("u2", blockedByMe = Block("b1", true, Date(0)), isExternal = false)
    private val colleague = Participant("u3", isExternal = false)

    private fun conversation(id: String, type: ConversationType, vararg people: Participant) =
        Conversation(id, type, participants = people.toList(), createdOnUtc = Date(0), teamIds = null,
            teamConversationRequester = null, pinnedOnUtc = null, isLeft = false)

    @Suppress("UNCHECKED_CAST")
    @Test
    fun chatsWithABlockedPersonAreLeftOut() = runBlocking {
        // The instance is cast to a suspend function type so the flow's filter can take it as the
        // predicate.
        val offered = BlockedParticipantsContinuation(2, null) as suspend (Conversation) -> Boolean
        val shown = flowOf(
            conversation("chat-blocked", ConversationType.Chat, blocked),
            conversation("chat", ConversationType.Chat, colleague),
            conversation("group-blocked", ConversationType.Group, blocked, colleague),
        ).filter(offered).map { it.id }.toList()

        assertEquals(listOf("chat", "group-blocked"), shown)
    }
}
