package workspace

import app.userinfo.loadUserInfo

class WorkspaceEmailsLoader(private val viewModel: WorkspaceDetailsViewModel) {
    suspend fun invokeSuspend() {
        // No state is set when user info is absent.
        val userInfo = viewModel.userInfoRepo.loadUserInfo() ?: return
        val emailList = ArrayList<String>()
        // The user's own email comes first, then each workspace email in order. emailList keeps
        // duplicates.
        emailList.add(userInfo.email)
        userInfo.workspaces?.forEach {
            emailList.add(it.email)
        }
        viewModel.setState(EmailsResult(pb.t_2.S1(emailList)))
    }
}
