/*
 * Wires a ConversationPageLoader and an ExternalChatListMapper to the same repository and sync
 * state, with the mapper also keyed by conversationId. It returns the result of fetchPaged
 * starting from 0, typed only as Any?.
 */
package app.repository2

import app.data.SyncInfoEntity
import nz.co.dravonia.app.infrastructure.utils.fetchPaged

/**
 * Runs a paged fetch for the conversation, asking for 50 items.
 */
class ConversationFetchJob(
    private val conversationId: String,
    private val repository: ConversationRepository,
    private val syncState: SyncInfoEntity
) {
    suspend operator fun invoke(): Any? {
        val pageLoader = ConversationPageLoader(
            syncInfo = syncState,
            repository = repository
        )
        val mapper = ExternalChatListMapper(
            sourceId = conversationId,
            repository = repository,
            syncState = syncState
        )
        return fetchPaged(
            0,
            desiredCount = 50,
            pageLoader = pageLoader,
            mapper = mapper
        )
    }
}
