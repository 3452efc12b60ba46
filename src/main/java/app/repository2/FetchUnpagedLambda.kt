/*
 * Suspending function that fetches one team by resourceKey from the REST adapter, passing false.
 */
package app.repository2

class FetchUnpagedLambda(
    val resourceKey: String,
    val repository: TeamRepositoryImpl
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.restAdapter.getTeam(resourceKey, false)
    }
}
