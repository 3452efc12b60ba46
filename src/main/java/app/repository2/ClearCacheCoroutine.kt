/*
 * Invoking it calls updatePresence on the repository's REST adapter.
 */
package app.repository2

class ClearCacheCoroutine(
    private val repository: UserStatusRepository,
) {
    suspend operator fun invoke() {
        repository.restAdapter.updatePresence()
    }
}
