/*
 * Invoking it asks the owning repository's permanent DAO to load all messages.
 */
package app.conversation

class RefreshAction(private val owner: MessageRepositoryImpl) {
    suspend operator fun invoke() {
        owner.permanentDao.loadAllMessages()
    }
}
