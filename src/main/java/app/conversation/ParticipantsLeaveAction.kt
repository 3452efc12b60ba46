/*
 * When invoked, deletes the messages with the given ids through the repository's permanentDao.
 */
package app.conversation

class ParticipantsLeaveAction(
    private val repository: MessageRepositoryImpl,
    private val ids: List<String>
) {
    suspend operator fun invoke() {
        repository.permanentDao.deleteMessages(ids)
    }
}
