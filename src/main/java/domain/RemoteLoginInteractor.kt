package domain

import nz.co.dravonia.app.infrastructure.models.Conversation

/**
 * Fetches a conversation from the backend, failing at once when the device is offline.
 */
interface RemoteLoginInteractor {
    suspend fun fetchRemote(username: String): Result<Conversation>
}
