package workspace.onboarding

import app.consent.state.ForgotPasswordEvent

/**
 * Event of AddWorkspaceViewModel: Go on to join a workspace by e-mail.
 */
object RalnoRelViaEmail : ForgotPasswordEvent()
