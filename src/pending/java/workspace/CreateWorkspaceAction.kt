package workspace

class CreateWorkspaceAction(private val viewModel: EditWorkspaceDetailsViewModel) {
    suspend operator fun invoke(viewState: EditWorkspaceDetailsViewState) {
        // The snapshot is taken before either flag is enabled.
        val state = viewModel.state as EditWorkspaceDetailsViewState
        viewModel.updateState(viewModel.reduceState(WorkspaceStateReducer.enableThirdFlag))
        // If this call throws, the fourth flag and the event below are never reached.
        viewModel.userInfoRepository.patchMemberPosition(viewModel.companyId, state.position, state.selectedDepartmentId)
        viewModel.updateState(viewModel.reduceState(WorkspaceStateReducer.enableFourthFlag))
        viewModel.sendEvent(LocalMediaFileManager)
    }
}
