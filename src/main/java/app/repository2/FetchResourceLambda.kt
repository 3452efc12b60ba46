/*
 * Suspending no-argument function that asks the repository's REST adapter to search teams by
 * resourceKey, passing true, and returns the result.
 */
package app.repository2

class FetchResourceLambda(
    val resourceKey: String,
    val repository: TeamRepositoryImpl
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.restAdapter.searchTeams(resourceKey, true)
    }
}
