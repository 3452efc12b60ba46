/*
 * Looks up cached messages for userId under CacheScope.ALL, with professionIds as the only marker.
 * If any exist, it loads a message page; otherwise it calls fetchMessages and returns an empty
 * list when that result is a failure.
 */
package app.repository2

import app.connection.CacheScope

class SyncProfessionsCoroutine(
    private val repository: MessageRepositoryImpl,
    private val userId: String,
    private val professionIds: String,
) {
    suspend operator fun invoke(): List<Any?> {
        val local = repository.getMessagesByMarkers(userId, listOf(professionIds), CacheScope.ALL)
        return if (local.isNotEmpty()) {
            repository.loadMessagePage(userId, professionIds)
        } else {
            repository.fetchMessages(userId, professionIds).getOrDefault(listOf())
        }
    }
}
