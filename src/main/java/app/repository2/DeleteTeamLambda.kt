/*
 * Calls clockIn on the team repository's REST adapter with the stored team id.
 */
package app.repository2

private class DeleteTeamLambda(
  private val teamId: String,
  private val repository: TeamRepositoryImpl,
) {

  suspend operator fun invoke() = repository.restAdapter.clockIn(
    teamId,
  )
}
