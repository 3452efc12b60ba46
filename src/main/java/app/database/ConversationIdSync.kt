package app.database

import app.dao.BaseDao

abstract class ConversationIdSync : BaseDao<String>() {

    suspend fun syncConversationIds(ids: List<String>) {
        // Clearing runs before the upsert so the ids just written are not cleared.
        clearUnsaved()
        upsertAll(ids)
    }

    abstract suspend fun clearUnsaved()
}
