package workspace.onboarding

import app.consent.state.ForgotPasswordEvent

/**
 * Event of AddWorkspaceViewModel: Leave the add-a-workspace screen.
 */
object NavigateBack : ForgotPasswordEvent()
