package app.welcome.workspace

/**
 * One-off outcome of adding a workspace on the workspace details screen (AddWorkspaceCoroutine
 * publishes it through WorkspaceDetailsViewModel.events; JoinDetailsRenderer shows it).
 */
sealed class WorkspaceActionState

/** The workspace was added; the screen closes with RESULT_OK. */
object WorkspaceCreated : WorkspaceActionState()

/** The backend refused the join because the workspace has no free seats (code 403117). */
class WorkspaceAccessDenied(val workspaceName: String?, val message: String?) : WorkspaceActionState()

/** The backend refused the join because the user's plan allows one paid workspace (code 403122). */
class WorkspaceAccessRestricted(val workspaceName: String?, val message: String?) : WorkspaceActionState()

/** Any other failure, with the error's message. */
class WorkspaceActionFailed(val message: String) : WorkspaceActionState()
