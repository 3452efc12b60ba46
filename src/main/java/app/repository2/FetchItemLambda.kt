/*
 * Calls resetInvitation on the workspace repository's REST adapter with the stored request id.
 */
package app.repository2

private class FetchItemLambda(
  private val repository: WorkspaceRepositoryImpl,
  private val requestId: String,
) {

  suspend operator fun invoke() = repository.restAdapter.resetInvitation(
    requestId,
  )
}
