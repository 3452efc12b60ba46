/*
 * Replaces the stored item ids in one transaction: clearUnsaved runs first, then every given id is
 * upserted.
 */
package app.database

import androidx.room.Transaction
import app.dao.BaseDao

abstract class ItemIdSync : BaseDao<String>() {

    @Transaction
    open suspend fun syncItemIds(ids: List<String>) {
        clearUnsaved()
        upsertAll(ids)
    }

    abstract suspend fun clearUnsaved()
}
