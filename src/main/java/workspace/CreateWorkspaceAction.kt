package workspace

/** Saves the edited position and department of the user in the workspace, then closes the screen. */
class CreateWorkspaceAction(private val viewModel: EditWorkspaceDetailsViewModel) {
    suspend operator fun invoke(viewState: EditWorkspaceDetailsViewState) {
        // The snapshot is taken before the loading flag is set.
        val state = viewModel.state as EditWorkspaceDetailsViewState
        viewModel.publishState { it.withFlags(loading = true) }
        // If this call throws, the loading flag is cleared and the event below is never reached.
        try {
            viewModel.userInfoRepository.patchMemberPosition(viewModel.companyID, state.position, state.selectedDepartmentId)
        } catch (e: Exception) {
            viewModel.publishState { it.withFlags(loading = false) }
            throw e
        }
        viewModel.publishState { it.withFlags(loading = false, saveEnabled = false) }
        viewModel.eventFlow.emit(WorkspaceDefaultState.INSTANCE)
    }
}
