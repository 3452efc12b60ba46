package app.conversation

class ParticipantsSyncAction(
    private val repository: MessageRepositoryImpl,
    private val ids: List<Int>
) {
    /**
     * Writes the ids fixed at construction; every invoke repeats the same insert.
     */
    suspend operator fun invoke() {
        repository.inMemoryDao.insertMessageStatuses(ids)
    }
}
