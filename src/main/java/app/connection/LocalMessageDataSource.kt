package app.connection

import app.data.MessageWithStatus

/**
 * Local message store, split into a permanent and an in-memory cache (implemented by
 * app.conversation.MessageRepositoryImpl); the scope says which cache a call reads or writes.
 */
interface LocalMessageDataSource {
    /** The stored message with this marker in the conversation; null when it is not stored. */
    suspend fun queryFromStorage(column: String, value: String, cacheScope: CacheScope): MessageWithStatus?

    suspend fun saveAll(list: ArrayList<MessageWithStatus>)

    /** Writes the messages with their statuses to the caches of the scope. */
    suspend fun create(data: List<MessageWithStatus>, scope: CacheScope)

    suspend fun saveDraft(message: MessageWithStatus)

    suspend fun storeAll(list: ArrayList<MessageWithStatus>)
}
