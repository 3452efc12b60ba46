package app.workspace.profile

import app.consent.state.ViewState

/**
 * The workspace profile screen's content: the workspace's header (name, logo, verified badge), its
 * member list, and which actions are offered. Built by refreshWorkspaceAction, rendered by
 * UiStateContinuation.
 */
data class WorkspaceViewState(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val verified: Boolean,
    @JvmField val contactList: List<Any>,
    @JvmField val imageUrl: String?,
    @JvmField val hasInvitationUrl: Boolean,
    @JvmField val currentUserId: String?,
    @JvmField val leaveEnabled: Boolean,
) : ViewState()
