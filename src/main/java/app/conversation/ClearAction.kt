/*
 * Invoking it asks the owning repository's in-memory DAO to load all messages.
 */
package app.conversation

class ClearAction(private val owner: MessageRepositoryImpl) {
    suspend operator fun invoke() {
        owner.inMemoryDao.loadAllMessages()
    }
}
