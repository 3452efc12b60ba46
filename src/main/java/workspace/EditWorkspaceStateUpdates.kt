package workspace

/**
 * The edit-workspace screen's state with its loading and save-enabled flags replaced (the other
 * fields are kept).
 */
internal fun EditWorkspaceDetailsViewState.withFlags(
    loading: Boolean = this.loading,
    saveEnabled: Boolean = this.saveEnabled,
) = EditWorkspaceDetailsViewState(
    selectedWorkspace, selectedDepartmentId, selectedDepartmentName, position, email, loading,
    isLastPrimaryWorkspace, verified, canReset, invitationUri, saveEnabled,
)

/** Applies transform to the current state (an empty one while loading) and publishes the result. */
internal fun EditWorkspaceDetailsViewModel.publishState(transform: (EditWorkspaceDetailsViewState) -> EditWorkspaceDetailsViewState) {
    setState(updateState { state: Any? -> transform(state as EditWorkspaceDetailsViewState) })
}
