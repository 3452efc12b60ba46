package app.auth2

import app.interactor.DirectoryInteractor
import app.interactor.DirectorySearchResult
import nz.co.dravonia.app.infrastructure.models.Contact

/**
 * The workspace directory the graph hands out as [DirectoryInteractor] (the module builds it from the
 * contact, user, workspace and team sources and the preference store, the sources of [directory]): a workspace's
 * colleagues grouped by department, its teams with their header (which offers a new team to its team managers), and a
 * search of its colleagues, departments and teams. The lists hold the rows the workspace profile's adapter shows
 * (ContactItem, DepartmentHeader, TeamHeader, TeamItem), whatever their declared element type.
 */
class DirectorySearchInteractor(private val directory: ContactRepository) : DirectoryInteractor {
    @Suppress("UNCHECKED_CAST")
    override suspend fun getContacts(companyId: String): List<Contact> =
        directory.getContactsByDepartment(companyId) as List<Contact>

    @Suppress("UNCHECKED_CAST")
    override suspend fun getTeams(companyId: String): List<Contact> =
        directory.getAccessibleTeams(companyId) as List<Contact>

    override suspend fun search(query: String, companyId: String): DirectorySearchResult {
        val (contacts, departments, teams) = directory.getContactBundle(query, companyId, true)
        return DirectorySearchResult(contacts, teams, departments)
    }
}
