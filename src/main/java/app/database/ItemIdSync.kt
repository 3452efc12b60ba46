package app.database

import app.dao.BaseDao

abstract class ItemIdSync : BaseDao<String>() {

    suspend fun syncItemIds(ids: List<String>) {
        // Clearing runs before the upsert so the ids just written are not cleared.
        clearUnsaved()
        upsertAll(ids)
    }

    abstract suspend fun clearUnsaved()
}
