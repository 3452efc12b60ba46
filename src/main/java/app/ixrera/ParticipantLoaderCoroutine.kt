/*
 * Wraps a single suspend call that asks the view model to load the given participant ids, passing
 * false.
 */
package app.ixrera

class ParticipantLoaderCoroutine(
        private val repository: IxreRaViewModel,
        private val participantIds: List<String>
) {
    suspend operator fun invoke() {
        repository.loadParticipants(participantIds, false)
    }
}
