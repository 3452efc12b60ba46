/*
 * Runs a conversation search against the local Room database. It reaches the DAO through the
 * search's repository and runs a LIKE query over three columns, newest first. It maps the rows to
 * domain conversations and drops one-to-one chats whose other participant's name does not match.
 * It then groups the rest and delivers them to the paging callback in one call.
 */
package app.messages.search

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import app.conversation.ConversationChangeRepository
import app.database.ConversationCursorReader2
import app.database.ConversationDao2
import app.repository2.ConversationRepositoryImpl
import androidx.room.CoroutinesRoom
import androidx.paging.PageKeyedDataSource
import app.data.ConversationEntity
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.LoggedInUser
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import nz.co.dravonia.app.infrastructure.models.domain.ConversationDomainMapperKt

class LocalSearchSuspend(
    private val search: ConversationSearchSource,
    private val callback: PageKeyedDataSource.LoadInitialCallback<Int, ListItem>,
) {
    suspend fun invoke() {
        // The repository, its local datasource and its DAO must have these concrete types, or the
        // casts throw ClassCastException.
        val repository = search.conversationRepository as ConversationRepositoryImpl
        val local = repository.conversationLocalDatasource as ConversationChangeRepository
        val dao = local.conversationDao as ConversationDao2

        // The same query text is bound to all three placeholders, so a row matches when the text
        // appears anywhere in participants, name or patientDataJson. As in any SQLite LIKE, % and
        // _ in the query act as wildcards.
        val statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM ConversationEntity WHERE participants LIKE '%' || ? || '%'  " +
                "OR name LIKE '%' || ? || '%' " +
                "OR patientDataJson LIKE '%' || ? || '%' " +
                "ORDER BY conversation_sort_date DESC ",
            3,
        )
        val query = search.query
        statement.bindString(1, query)
        statement.bindString(2, query)
        statement.bindString(3, query)
        val signal = CancellationSignal()
        @Suppress("UNCHECKED_CAST")
        val entities = CoroutinesRoom.execute(
            db = dao.database,
            inTransaction = false,
            cancellationSignal = signal,
            callable = ConversationCursorReader2(dao, statement),
        ) as List<ConversationEntity>
        val conversations = entities.map { entity -> ConversationDomainMapperKt.toDomainModel(entity) }

        // one-to-one chats only match on the name of the other participant
        val result: List<Conversation> = conversations.filter { conversation ->
            if (conversation.type == ConversationType.Chat) {
                // A Chat is dropped if its participants are null or include no one but the
                // logged-in user. Example: a chat between the logged-in user "Jo Smith" and "Bob"
                // matches "jo" in SQL through the participants column, but is dropped here.
                conversation.participants
                    ?.firstOrNull { participant -> participant.userId != LoggedInUser.userId }
                    ?.let { participant ->
                        PersonNameFormatter.formatFullName(participant)
                            ?.contains(search.query, ignoreCase = true) == true
                    }
                    ?: false
            } else {
                // Other types keep every SQL match, whichever column matched.
                true
            }
        }
        AppLogger.logger.log("query: ${search.query} local result: ${result.size}")

        val items = search.groupConversations(result)
        // The whole result goes in one call, with no page before or after it.
        callback.onResult(items, null, null)
    }
}
