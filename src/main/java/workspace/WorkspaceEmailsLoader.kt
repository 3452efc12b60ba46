/*
 * Gathers the user's own email followed by each workspace email, removes duplicates, and pushes
 * the list into the view model's state. It returns without setting state when no user info is
 * available.
 */
package workspace

/**
 * The initial load of WorkspaceDetailsViewModel (InitialLoadCollector runs it through withState).
 */
class WorkspaceEmailsLoader(private val viewModel: WorkspaceDetailsViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        val userInfo = viewModel.userInfoRepo.getUserInfoOrRefresh() ?: return
        val emailList = ArrayList<String?>()
        emailList.add(userInfo.email)
        userInfo.workspaces?.forEach {
            emailList.add(it.email)
        }
        // distinct keeps the first occurrence, so [a, b, a, null] becomes [a, b, null].
        viewModel.setState(EmailsResult(emailList.distinct()))
    }
}
