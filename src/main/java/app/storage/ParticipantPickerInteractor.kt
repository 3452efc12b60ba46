package app.storage

import androidx.paging.PagingData
import app.connection.ContactRemoteDataSource
import app.ixrera.ParticipantCategoryItem
import app.model2.SimpleWorkspaceDepartmentModel
import app.network.CeloApiService
import app.repository2.ContactRepository
import app.repository2.WorkspaceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.SuggestedContact
import nz.co.dravonia.app.infrastructure.models.Team
import nz.co.dravonia.app.infrastructure.models.request.PagedResponse

/**
 * The participant picker's interactor ([SessionObserver], for the picker,
 * search, new-chat and new-team-chat view models): the user's stored contacts, the suggestions of the
 * backend, one category per workspace, and searches over connections, colleagues, workspace
 * departments and teams.
 */
class ParticipantPickerInteractor(
    private val contactRepository: ContactRepository,
    private val workspaceRepository: WorkspaceRepository,
    private val contactRemoteDataSource: ContactRemoteDataSource,
    private val restAdapter: CeloApiService,
) : SessionObserver {

    /** The stored contacts, in one page. */
    override fun getPagedContacts(): Flow<PagingData<Contact>> = flow {
        emit(PagingData.from(contactRepository.searchContacts("")))
    }

    /** The backend's suggestions; none when they can't be fetched. */
    override fun getSuggestedContacts(): Flow<List<SuggestedContact>> = flow {
        emit(contactRemoteDataSource.fetchActiveCalls().getOrDefault(emptyList()))
    }

    /** One collapsed category a workspace of the user (partners included), its departments loaded when opened. */
    override fun getParticipantCategories(forceRefresh: Boolean): Flow<List<ParticipantCategoryItem>> = flow {
        if (forceRefresh) workspaceRepository.syncWorkspaces()
        emit(workspaceRepository.getWorkspaces(true).map {
            ParticipantCategoryItem(it.id, it.name, false, false, it.isVerified, emptyList<Any>(), emptyList<Any>(), false)
        })
    }

    override suspend fun searchContacts(query: String): List<Contact> = contactRepository.searchContacts(query)

    override suspend fun getContacts(query: String): List<Contact> = contactRepository.getContacts(query)

    /** The colleagues whose name holds [query], each under the department of every workspace they share with the user. */
    override suspend fun getWorkspacesByCompany(query: String): Map<SimpleWorkspaceDepartmentModel, List<Pair<*, Contact>>> {
        val found = LinkedHashMap<SimpleWorkspaceDepartmentModel, MutableList<Pair<*, Contact>>>()
        for (workspace in workspaceRepository.getWorkspaces(false)) {
            for (contact in contactRepository.fetchCompanyContactsList(workspace.id)) {
                if (!"${contact.firstName} ${contact.lastName}".contains(query.trim(), ignoreCase = true)) continue
                val membership = contact.workspaces?.firstOrNull { it.id == workspace.id }
                val department = SimpleWorkspaceDepartmentModel(
                    workspace.id, workspace.name, workspace.isVerified, membership?.departmentId.orEmpty(), membership?.departmentName.orEmpty(),
                )
                found.getOrPut(department) { mutableListOf() } += (membership ?: workspace) to contact
            }
        }
        return found
    }

    /** The active teams whose name holds [query], by name. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getSortedContacts(query: String): List<Team> =
        (restAdapter.searchTeams(query, true) as PagedResponse<List<Team>>).data.sortedBy { it.name.orEmpty().lowercase() }

    /** The stored colleagues of the user's workspaces. */
    override fun getWorkspacesFromDatabase(): Flow<List<Contact>> = flow {
        emit(workspaceRepository.getWorkspaces(false).flatMap { contactRepository.getContactsByWorkspace(it.id) }.distinctBy { it.id })
    }
}
