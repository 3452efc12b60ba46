package app.workspace.profile

import app.consent.state.ForgotPasswordEvent
import nz.co.dravonia.app.infrastructure.models.Team

/**
 * Sent when a team card of the workspace profile is clicked; carries the team.
 */
data class WorkspaceLeaveEvent(@JvmField val team: Team) : ForgotPasswordEvent()
