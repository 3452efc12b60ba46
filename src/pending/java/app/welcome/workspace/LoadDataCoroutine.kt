package app.welcome.workspace

import functions.StatementBinder

suspend fun loadDataCoroutine(scope: WorkspaceDetailsViewModel) {
    val user = scope.userInfoRepo
    // Suspends until the user info for userInfoRepo has been synced.
    StatementBinder.syncUserInfo(user)
}
