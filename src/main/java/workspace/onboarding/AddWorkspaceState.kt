package workspace.onboarding

import app.consent.state.ViewState

/**
 * State of the add-a-workspace screen. AddWorkspaceViewModel starts from (false, false);
 * JoinByLinkCoroutine sets isEnabled and flips isJoining.
 */
data class AddWorkspaceState(
    val isEnabled: Boolean,
    val isJoining: Boolean,
) : ViewState()
