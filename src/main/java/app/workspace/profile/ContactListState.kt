package app.workspace.profile

import app.auth2.DepartmentContacts
import app.auth2.TeamContact2
import app.auth2.WorkspaceContact
import app.consent.state.ViewState

/**
 * The workspace profile showing search results: colleagues by workspace, teams and partner
 * departments (UiStateContinuation lists teams, then workspaces, then departments).
 */
data class ContactListState(
    @JvmField val workspaceContacts: List<WorkspaceContact>,
    @JvmField val teamContacts: List<TeamContact2>,
    @JvmField val departmentContacts: List<DepartmentContacts>,
) : ViewState()
