/*
 * Builds a WorkspaceViewState from the view model's cached workspace, user and contacts, then
 * publishes it with setState. Nothing is published while the workspace or the user is still unset.
 */
package app.workspace.profile

import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus

suspend fun WorkspaceProfileViewModel.refreshWorkspaceAction(
    isSearch: Boolean,
    contacts: List<Any>? = null,
) {
    // Search refreshes clear the loading flag first, even when the state update is then skipped.
    if (isSearch) {
        loadingFlow.emit(false)
    }

    val workspace = workspace ?: return
    val user = userInfo ?: return

    val name = workspace.name
    val showVerified = workspace.verificationStatus == VerificationStatus.VERIFIED
    val contactList = contacts ?: mutableListOf<Any>().apply {
        addAll(teamMembers)
        addAll(directoryContacts)
    }
    val imageUrl = workspace.profilePictureUri
    val hasInvitation = workspace.invitationUri.isNullOrBlank().not()
    val currentUserId = user.userId

    // Leaving is allowed only for non-partner workspaces the user has not already left, meaning
    // leftOnUtc is unset.
    val canLeave = !workspace.isPartner && workspace.leftOnUtc == null

    setState(
        WorkspaceViewState(
            id = companyID,
            name = name,
            verified = showVerified,
            contactList = contactList,
            imageUrl = imageUrl,
            hasInvitationUrl = hasInvitation,
            currentUserId = currentUserId,
            leaveEnabled = canLeave
        )
    )
}
