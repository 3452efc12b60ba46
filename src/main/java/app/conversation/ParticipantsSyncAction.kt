/*
 * When invoked, inserts the given message statuses through the repository's inMemoryDao.
 */
package app.conversation

import app.data.MessageWithStatus

class ParticipantsSyncAction(
    private val repository: MessageRepositoryImpl,
    private val ids: List<MessageWithStatus>
) {
    suspend operator fun invoke() {
        repository.inMemoryDao.insertMessageStatuses(ids)
    }
}
