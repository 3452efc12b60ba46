package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.chat.externalchat.ConversationUpdateAction
import app.data.ConversationEntity
import app.database.ConversationDao2
import app.database.ConversationListQuery
import app.database.DEFAULT_CONVERSATION_TYPE
import app.model.state.MessageStatus2
import converters.Converters
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Where each change of the stored conversation list came from, as the conversation list reacts
 * to it (app.conversation2.ConversationStateHandler, kind 1). It is read from the view model's
 * conversation store: the last message of the most recent conversation of the list, each time it
 * or its send status changes after the list was first read:
 * - the user's message waiting to be sent or being sent: [ConversationUpdateAction.QUEUE];
 * - the user's message sent (or failed to send): [ConversationUpdateAction.SELF];
 * - a message that came from the server (from others): [ConversationUpdateAction.OTHERS].
 * The list is the one the screen shows (visible conversations of the default type).
 */
val MuteOptionsViewModel.state: LiveData<ConversationUpdateAction>
    get() {
        val conversationDao = conversationRepository as ConversationDao2
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM ConversationEntity WHERE isHidden = 0 AND conversationType = ?",
            1,
        )
        query.bindLong(1, Converters.ordinalOf(DEFAULT_CONVERSATION_TYPE).toLong())
        val entities = CoroutinesRoom.createFlow(
            conversationDao.database,
            false,
            arrayOf("ConversationEntity"),
            ConversationListQuery(conversationDao, query),
        )
        @Suppress("UNCHECKED_CAST")
        return entities
            .map { rows ->
                (rows as List<ConversationEntity>)
                    .maxByOrNull { it.sortDate?.time ?: 0L }
                    ?.conversationState
                    ?.let { it.marker to it.syncStatus }
            }
            .distinctUntilChanged()
            // The list as first read is not a change.
            .drop(1)
            .mapNotNull { latest -> latest?.second?.let(::updateActionOf) }
            .asLiveData()
    }

/** The list's reaction to a last message in [status]; null for a status that is none of the three. */
private fun updateActionOf(status: MessageStatus2): ConversationUpdateAction? = when (status) {
    MessageStatus2.ToBeSent, MessageStatus2.Sending -> ConversationUpdateAction.QUEUE
    MessageStatus2.Sent, MessageStatus2.Error -> ConversationUpdateAction.SELF
    MessageStatus2.FromServer -> ConversationUpdateAction.OTHERS
    else -> null
}
