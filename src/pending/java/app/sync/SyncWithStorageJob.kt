/*
 * Points the repository at the given user first, then wraps the repository in a
 * ConversationRepository value source. It hands that source, together with a CameraSession built
 * from the scope and repository, to ConversationRepository2.restartable.
 */
package app.sync

import app.functions.QuaternaryFunction

internal class SyncWithStorageJob(
    private val repository: ItemViewHolder,
    private val userId: Any,
    private val scope: QuaternaryFunction,
) {
    suspend fun run() {
        repository.setTarget(userId)
        val valueSource = ConversationRepository(repository, 2)
        ConversationRepository2.restartable(valueSource, CameraSession(scope, repository, null))
    }
}
