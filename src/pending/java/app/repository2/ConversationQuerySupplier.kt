/*
 * Produces a fresh query object over ConversationEntity on each call, for one of three
 * conversation lists chosen by queryType. Each branch reaches the conversation DAO by casting the
 * owner's local datasource and its DAO to concrete classes. It then acquires a pooled SQL query,
 * binds conversation types converted to longs, and wraps the query in a mapper tied to the DAO's
 * database and the ConversationEntity table.
 */
package app.repository2

import androidx.lifecycle.SqlQueryPool
import app.conversation.ConversationChangeRepository
import app.converters.ConversationTypeConverters
import app.database.ConversationCursorMapper
import app.database.ConversationCursorMapper3
import app.database.ConversationDaoImpl
import app.database.ConversationRepository
import app.database.ConversationRowMapper
import app.util4.PlaceholderUtil

class ConversationQuerySupplier(
    val owner: ConversationRepositoryImpl,
    val queryType: Int
) : () -> Any {

    // Builds the paged conversation query selected by queryType
    fun createQuery() = when (queryType) {
        // queryType 0 selects visible conversations of the single external type, newest sort date
        // first.
        0 -> {
            val type = ConversationRepository.externalType
            // The datasource must be a ConversationChangeRepository and its DAO a
            // ConversationDaoImpl, or these casts throw ClassCastException.
            val dao = (owner.conversationLocalDatasource as ConversationChangeRepository)
                .conversationDao as ConversationDaoImpl
            val query = SqlQueryPool.acquire(
                1,
                "SELECT * FROM ConversationEntity WHERE isHidden = 0 AND conversationType = ? ORDER BY conversation_sort_date DESC"
            )
            query.bindLong(1, ConversationTypeConverters.fromConversationType(type))
            ConversationCursorMapper(dao, query, dao.database, arrayOf("ConversationEntity"))
        }
        // queryType 1 selects visible conversations of any chat type. Pinned ones come first,
        // ordered by pin time, and then the rest by sort date, each newest first.
        1 -> {
            val types = ConversationRepository.chatTypes
            val dao = (owner.conversationLocalDatasource as ConversationChangeRepository)
                .conversationDao as ConversationDaoImpl
            val builder = StringBuilder()
            builder.append("SELECT * FROM ConversationEntity WHERE isHidden = 0 AND conversationType IN (")
            val size = types.size
            // The placeholder count, the count passed to acquire and the number of bindings below
            // must all equal types.size.
            PlaceholderUtil.appendPlaceholders(size, builder)
            val sql = builder.append(") ORDER BY  CASE    WHEN pinnedOnUtc IS NOT NULL THEN 1    ELSE 0  END DESC,   CASE    WHEN pinnedOnUtc IS NOT NULL THEN pinnedOnUtc    ELSE conversation_sort_date  END DESC")
                .toString()
            val query = SqlQueryPool.acquire(size, sql)
            // SQL parameters are 1-based, so binding runs from index 1 up to size; with three chat
            // types the indices are 1, 2 and 3.
            var index = 1
            for (type in types) {
                query.bindLong(index, ConversationTypeConverters.fromConversationType(type))
                index++
            }
            ConversationRowMapper(dao, query, dao.database, arrayOf("ConversationEntity"))
        }
        else -> {
            // Any other queryType selects conversations of the member chat type that have an id,
            // requester and marker set and were not left, hidden or not, newest first.
            val type = ConversationRepository.chatAsMemberType
            val dao = (owner.conversationLocalDatasource as ConversationChangeRepository)
                .conversationDao as ConversationDaoImpl
            val query = SqlQueryPool.acquire(
                1,
                "SELECT * FROM ConversationEntity WHERE conversationType = ? AND conversationId NOTNULL AND teamConversationRequester NOTNULL AND marker NOTNULL AND isLeft = 0 ORDER BY conversation_sort_date DESC"
            )
            query.bindLong(1, ConversationTypeConverters.fromConversationType(type))
            ConversationCursorMapper3(dao, query, dao.database, arrayOf("ConversationEntity"))
        }
    }

    /**
     * Every invoke builds and binds a new query; nothing is cached between calls.
     */
    override fun invoke(): Any {
        return createQuery()
    }
}
