/*
 * Callable wrapper that fetches one user's workspace through the repository's REST adapter.
 */
package app.repository2

class FetchAccountCoroutine(
    private val repo: WorkspaceRepositoryImpl,
    private val userId: String
) {
    suspend operator fun invoke(): Any? {
    return repo.restAdapter.getUserWorkspace(userId)
    }
}
