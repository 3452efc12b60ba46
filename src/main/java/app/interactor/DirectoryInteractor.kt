package app.interactor

import app.auth2.DepartmentContacts
import app.auth2.TeamContact2
import app.auth2.WorkspaceContact
import nz.co.dravonia.app.infrastructure.models.Contact

/**
 * A workspace's directory (DirectorySearchInteractor): its colleagues, its team members, and a
 * search across workspaces, teams and partner departments.
 */
interface DirectoryInteractor {
    /** The directory contacts of the workspace companyId. */
    suspend fun getContacts(companyId: String): List<Contact>

    /** The members of the workspace's teams. */
    suspend fun getTeams(companyId: String): List<Contact>

    /** Searches the directory of companyId for query. */
    suspend fun search(query: String, companyId: String): DirectorySearchResult
}

/**
 * One directory search: matching colleagues by workspace, matching teams, and partner departments
 * with their matching contacts (destructured in that order).
 */
data class DirectorySearchResult(
    val workspaceContacts: List<WorkspaceContact>,
    val teamContacts: List<TeamContact2>,
    val departmentContacts: List<DepartmentContacts>,
)
