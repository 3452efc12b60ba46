package workspace.onboarding

import app.consent.state.ForgotPasswordEvent

/**
 * Event of AddWorkspaceViewModel: Go on to create a new workspace.
 */
object CreateWorkspace : ForgotPasswordEvent()
