/*
 * Builds contact, department-group, team and workspace lists for one company by combining contact,
 * user, workspace and team sources with a shared preferences store. getContactBundle is the main
 * entry: it reads the cached user, then calls getContacts (which reuses getWorkspaceContacts),
 * getWorkspaceGroups and, on request, getTeams, and returns the three lists as a Triple.
 * getAccessibleWorkspaces calls getUserWorkspaces first and passes those ids to
 * getWorkspacesExcluding, so the two lists do not overlap. getContactsByDepartment and
 * getAccessibleTeams return mixed header and item rows for display.
 */
package app.auth2

import app.repository2.ContactRepositoryImpl
import app.repository2.PreferenceStore
import app.repository2.TeamRepositoryImpl
import app.repository2.UserInfoRepositoryImpl
import app.repository2.WorkspaceRepositoryImpl
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import nz.co.dravonia.app.infrastructure.utils.ConversationUtils
import nz.co.dravonia.app.infrastructure.utils.sortedAlphabeticallyBy

class ContactRepository(
    private val contactSource: ContactRepositoryImpl,
    private val userSource: UserInfoRepositoryImpl,
    private val workspaceSource: WorkspaceRepositoryImpl,
    private val teamSource: TeamRepositoryImpl,
    private val localStore: PreferenceStore
) : ContactRepositoryApi {
    /**
     * With a null workspaceId every company contact is returned, the current user included;
     * otherwise only other users listing that workspace are kept, and a contact whose workspaces
     * is null is dropped.
     */
    suspend fun getWorkspaceContacts(
        companyName: String,
        currentUserId: String,
        workspaceId: String?
    ): List<Contact> {
        val allContacts = contactSource.getContacts(companyName).toList()

        return if (workspaceId != null) {
            allContacts.filter { contact ->
                contact.id != currentUserId &&
                        contact.workspaces?.any { it.id == workspaceId } == true
            }
        } else {
            allContacts
        }
    }

    suspend fun getContacts(
        companyName: String,
        currentUserInfo: UserInfo,
        workspaceId: String?,
        excludePermanentlyBlockedContacts: Boolean
    ): List<WorkspaceContact> {

        val connectedContacts = contactSource.searchConnectedContacts(companyName)
            .map { it.toDomainModel() }
            .filterNot { contact -> contact.workspaces?.any { it.id == workspaceId } == true }

        val companyContacts = contactSource.fetchCompanyContactsByQuery(companyName)

        val userId = currentUserInfo.userId
        val workspaceContacts = getWorkspaceContacts(
            companyName = companyName,
            currentUserId = userId,
            workspaceId = workspaceId
        )
        // Connected contacts are removed from the workspace contacts by equality, then company
        // contacts are appended; plus concatenates, so a contact present in both lists appears
        // twice.
        val allContacts = (workspaceContacts - connectedContacts.toSet()) + companyContacts

        val filteredContacts = allContacts

            .filter {
                // The self and workspace checks are repeated because companyContacts never passed
                // through getWorkspaceContacts.
                if (workspaceId != null) {
                    it.id != userId && it.workspaces?.any { workspace -> workspace.id == workspaceId } == true
                } else {
                    it.id != userId
                }
            }

            .filter {
                // When set, a contact is removed if the block exists in either direction.
                if (excludePermanentlyBlockedContacts) {
                    !(it.blockedByMe() || it.blockedMe())
                } else {
                    true
                }
            }

        return filteredContacts
            .map { contact ->

                val effectiveWorkspaceId = when {
                    workspaceId != null -> workspaceId
                    else -> {
                        // Example with no workspaceId: a contact in workspace A, whose position
                        // contains the company name, and in workspace B, shared with the user,
                        // gets A; without A it gets B; with neither it gets an empty id.
                        val defaultWorkspace = contact.workspaces
                            ?.find { ws ->
                                ws.position?.contains(companyName, ignoreCase = true) == true
                            }

                        // Otherwise fall back to a workspace the contact shares with the current user
                        defaultWorkspace?.id
                            ?: contact.workspaces
                                ?.firstOrNull { ws ->
                                    currentUserInfo.workspaces?.any { it.id == ws.id } == true
                                }
                                ?.id
                            ?: ""
                    }
                }

                WorkspaceContact(effectiveWorkspaceId, contact)
            }
            .sortedAlphabeticallyBy { it.contact.fullName }
            .toList()
    }

    suspend fun getWorkspaceGroups(
        workspaceId: String?,
        companyName: String
    ): List<DepartmentContacts> {
        // Each contact is keyed by its first workspace that passes the id filter and whose
        // departmentName contains the company name; contacts with no such workspace share a null
        // key and are dropped by filterKeys, so the following !! only sees non-null keys.
        return contactSource.fetchCompanyContacts(companyName)
            .groupBy { contact ->
                contact.workspaces
                    ?.find { workspace ->
                        (workspaceId == null || workspace.id == workspaceId) &&
                                workspace.departmentName?.contains(companyName, ignoreCase = true) == true
                    }
            }
            .filterKeys { it != null }
            .mapKeys { it.key!! }
            .map { (workspace, contacts) ->
                DepartmentContacts(
                    workspace.name,
                    workspace.id,
                    workspace.verificationStatus ==
                            VerificationStatus.VERIFIED,
                    workspace.departmentName,
                    ArrayList(
                        contacts
                            .sortedAlphabeticallyBy { it.fullName }
                    )
                )
            }
    }

    /**
     * Workspaces are left out by id equality, and every result is built with false and UNVERIFIED,
     * whatever the source workspace holds.
     */
    suspend fun getWorkspacesExcluding(excludeIds: ArrayList<String?>): List<WorkspaceModel> {
        return workspaceSource.getLocalWorkspaces()
            .filterNot { workspace ->
                excludeIds.any { it == workspace.id }
            }
            .sortedWith(compareBy { it.name })
            .map {
                WorkspaceModel(
                    it.id,
                    it.name,
                    false,
                    VerificationStatus.UNVERIFIED
                )
            }
    }

    suspend fun getTeams(
        workspaceId: String?,
        currentUserId: String,
        companyName: String
    ): List<TeamContact2> {
        // A workspaceId selects teams in that workspace; without one, the user's active teams are
        // used instead.
        val teams =
            workspaceId?.let { id ->
                getTeamsInWorkspace(id, companyName)
            } ?: getUserTeams(companyName, currentUserId)
        return teams.sortedAlphabeticallyBy { it.team.name }.toList()
    }

    suspend fun getTeamsInWorkspace(
        workspaceId: String,
        companyName: String
    ): List<TeamContact2> {
        return teamSource.searchTeamsInWorkspace(workspaceId, companyName)
            .map { team -> TeamContact2(team) }
    }

    suspend fun getUserTeams(
        companyName: String,
        currentUserId: String
    ): List<TeamContact2> {
        return teamSource.fetchActiveTeams(
            companyName,
            currentUserId
        ).map { team ->
            TeamContact2(team)
        }
    }

    suspend fun getUserWorkspaces(): List<WorkspaceModel> {
        // Without a cached user there is nothing to rank, so an empty list is returned.
        val userInfo = userSource.getCachedUserInfo() ?: return emptyList()
        val prefs = localStore.prefs

        val keys = prefs.getStringSet("workspace_keys", emptySet()) ?: emptySet()
        // Each stored key's count is read under the raw key with default 0, then the key is
        // renamed with the workspace_access_ prefix so the lookup below can build it from a
        // workspace id.
        val accessMap = keys.associateWith { key ->
            prefs.getInt(key, 0)
        }.mapKeys { "workspace_access_${it.key}" }

        // Partner workspaces are removed, names sorted, then a stable sort by count descending
        // keeps name order among ties: A(2), B(5), C(2) becomes B, A, C.
        return userInfo.workspaces?.filterNot { it.isPartner }
            ?.sortedWith(compareBy { it.name })
            ?.sortedWith(compareByDescending { accessMap["workspace_access_${it.id}"] ?: 0 })
            ?.map { ws ->
                WorkspaceModel(
                    ws.id,
                    ws.name,
                    true,
                    ws.verificationStatus
                )
            } ?: emptyList()
    }

    suspend fun getContactsByDepartment(
        companyName: String
    ): List<Any> {
        // With no user id an empty list is returned, not the EmptyItem placeholder.
        val currentUserId = userSource.getUserId() ?: return emptyList()

        // Contacts are deduplicated, then grouped by the active workspace's department, or No
        // Department when none is found.
        return contactSource.fetchCompanyContactsList(companyName)
            .distinct()
            .groupBy {
                ConversationUtils.findActiveWorkspace(companyName, it)
                    ?.departmentName ?: "No Department"
            }
            .toList()
            .sortedAlphabeticallyBy { it.first }
            .sortedWith(compareByDescending { it.second.any { contact -> contact.id == currentUserId } })
            .fold(emptyList<Any>()) { list, (department, contacts) ->
                list + DepartmentHeader(
                    department
                ) + contacts.map(::ContactItem).sortedAlphabeticallyBy { it.contact.fullName }
            }
            .ifEmpty { listOf(EmptyItem.INSTANCE) }
    }

    suspend fun getAccessibleTeams(companyName: String): List<Any> {
        val teams = teamSource.getActiveTeams(companyName)
            .sortedWith(compareBy { it.name })

        // A team manager gets an add-team header even when no teams exist.
        val showAddTeam = userSource.isWorkspaceTeamManager(companyName)

        // An empty list is returned only when there are no teams and the user cannot add one.
        if (teams.isEmpty() && !showAddTeam) return emptyList()

        return buildList {
            add(TeamHeader(showAddTeam, companyName))
            addAll(teams.map { TeamItem(it) })
        }
    }

    /**
     * Returns the other local workspaces followed by the user's own workspaces.
     */
    suspend fun getAccessibleWorkspaces(): List<WorkspaceModel> {
        // The user's own workspace ids are passed as the exclusion list so no workspace appears in
        // both parts.
        val mineWorkspaces    = getUserWorkspaces()
        val accessibleIds     = ArrayList(mineWorkspaces.map { it.id })
        val partnerWorkspaces = getWorkspacesExcluding(accessibleIds)
        return partnerWorkspaces + mineWorkspaces
    }

    suspend fun getContactBundle(
        companyName: String,
        workspaceId: String?,
        requiresDepartmentQuery: Boolean
    ): Triple<List<WorkspaceContact>, List<DepartmentContacts>, List<TeamContact2>>
    {
        // if companyName is empty, avoid api request and return empty lists
        if (companyName.isEmpty()) return Triple(emptyList(), emptyList(), emptyList())
        // Without a cached user all three lists come back empty and no contact request is made.
        val currentUserInfo = userSource.getCachedUserInfo() ?: return Triple(emptyList(), emptyList(), emptyList())

        // Blocked contacts are always excluded in the bundle.
        val contacts = getContacts(
            companyName,
            currentUserInfo,
            workspaceId,
            excludePermanentlyBlockedContacts = true
        )

        val workspaces = getWorkspaceGroups(
           workspaceId, companyName
        )

        // Teams are fetched only when requiresDepartmentQuery is true; otherwise the third list is
        // empty.
        val teams = if (requiresDepartmentQuery) getTeams(
          workspaceId,   currentUserInfo.userId,
         companyName
        ) else emptyList()

        return Triple(contacts, workspaces, teams )
    }


}
