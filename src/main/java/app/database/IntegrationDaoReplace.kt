package app.database

import androidx.room.withTransaction
import app.data.IntegrationEntity

/**
 * Replaces the stored integrations (the media export options) with [entities]: the table is
 * emptied first, then the new rows are written, the order ConversationIdSync.syncConversationIds
 * keeps so the rows just written are not cleared, in one transaction.
 */
suspend fun IntegrationDao.replaceAll(entities: List<IntegrationEntity>) {
    database.withTransaction {
        clearUnsaved()
        upsertAll(entities)
    }
}
