/*
 * Keeps a local store of teams in step with the server and with socket pushes. Remote calls on
 * restAdapter are wrapped in safeCall or safeEither, and a returned Team usually goes to saveTeam,
 * which maps it with TeamMapper against the current user id and writes it through teamDao. Read
 * methods map stored entities back to Team, either once or as Flows that emit again on change. The
 * init block starts two socket listeners as soon as the repository is built: one saves pushed
 * teams, and the other removes team privileges from conversations for each team notification id.
 */
package app.repository2

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import nz.co.dravonia.app.infrastructure.models.Team
import nz.co.dravonia.app.infrastructure.models.TeamMemberRole
import nz.co.dravonia.app.infrastructure.utils.Success
import nz.co.dravonia.app.infrastructure.utils.safeCall
import app.connection.observeTeams
import app.connection.teamFlow
import app.database.removeTeamPrivileges
import app.either.Left
import app.either.Right
import app.data.WorkspaceEntity
import app.database.get
import app.database.getFlow
import app.database.getLocal
import app.database.getTeams
import app.database.getUserTeamsFlow
import app.database.replaceWorkspaceTeams
import app.database.saveAll
import app.database.saveTeamsInTransaction
import app.database.searchTeams
import nz.co.dravonia.app.infrastructure.models.ClockInUserIds
import nz.co.dravonia.app.infrastructure.models.request.CreateTeamRequest
import nz.co.dravonia.app.infrastructure.models.request.UriPagedResponse

class TeamRepositoryImpl(
    val restAdapter: app.network.CeloApiService,
    private val teamDao: app.database.ItemIdSync,
    private val conversationDao: app.database.ConversationRepository,
    private val userInfoRepo: app.repository2.UserInfoRepository,
    socketConnectionDataSource: app.connection.SocketConnectionDataSource,
    coroutineScope: kotlinx.coroutines.CoroutineScope,
) : app.repository2.SessionListener, TeamRepository {
    /**
     * The user id is read once here, so both listeners below keep the value present at
     * construction; when it is null, pushed teams are not saved and no privileges are removed.
     */
    init {
        val userId = userInfoRepo.userId

        // Collection runs in the given coroutineScope, so it stops when that scope is cancelled.
        socketConnectionDataSource.teamFlow
            .onEach { team ->
                if (userId != null) {
                    teamDao.saveAll(listOf(TeamMapper.toTeamEntity(team, userId)))
                }
            }.launchIn(coroutineScope)

        // Notifications are handled on the io scheduler; an error only prints a stack trace, and
        // as in RxJava it ends the subscription.
        socketConnectionDataSource.observeTeams()
            .observeOn(
                Schedulers
                    .io(),
            )
            .map { notification -> notification.id }
            .subscribe(
                { teamId ->
                    if (userId != null) {
                        conversationDao.removeTeamPrivileges(teamId, userId)
                    }
                },
                { throwable ->
                    throwable.printStackTrace()
                },
            ).let { CompositeDisposable().add(it) }
    }

    /**
     * Builds one AddTeamMemberModel per id and sends them in a single request; this call is not
     * wrapped in safeCall, so a failure reaches the caller and nothing is saved.
     */
    override suspend fun addMembersToTeam(
        teamId: String,
        id: Iterable<String>,
    ) {
        val models =
            id.map {
                nz.co.dravonia.app.infrastructure.models.request.AddTeamMemberModel(
                    userId = it,
                )
            }
        val team = restAdapter.addTeamMembers(teamId, models)
        saveTeam(team)
    }

    override suspend fun updateMemberRole(
        member: Team.TeamMember,
        role: TeamMemberRole,
    ) {
        // A member with no contact id is ignored and no request is sent.
        val userId = member.contact?.id ?: return
        // A failed request gives null from getOrNull, so the stored team stays as it was.
        nz.co.dravonia.app.infrastructure.utils.safeCall {
            restAdapter.changeTeamMemberRoles(
                member.teamId,
                listOf(
                    nz.co.dravonia.app.infrastructure.models.request
                        .ChangeTeamMemberRoleModel(
                            userId,
                            role,
                            ),
                    ),
            )
        }.getOrNull()?.let { saveTeam(it as Team) }
    }

    override suspend fun refreshTeam(teamId: String?) {
        // A null id returns before any request.
        teamId ?: return
        nz.co.dravonia.app.infrastructure.utils.safeCall { restAdapter.getTeam(teamId, false) }.getOrNull()
            ?.let { saveTeam(it as Team) }
    }

    /**
     * Sends userIds as ClockInUserIds through clockOut for the workspace and saves the team it
     * returns; a null workspace id does nothing.
     */
    suspend fun createTeamWithMembers(
        workspaceId: String?,
        userIds: List<String>,
    ) {
        workspaceId ?: return
        safeCall {
            restAdapter.clockOut(workspaceId, ClockInUserIds(userIds))
        }.getOrNull()?.let { saveTeam(it as Team) }
    }

    /**
     * Sends a JSON Patch that replaces /name and /description; on Right the team is saved and
     * returned, on Left the value is rethrown as a Throwable.
     */
    suspend fun fetchTeamDetails(
        teamId: String,
        name: String,
        description: String?,
    ): Team =
        when (
            val result =
                nz.co.dravonia.app.infrastructure.utils.safeEither {
                    restAdapter.patchTeam(
                        teamId,
                        nz.co.dravonia.app.infrastructure.models.request.JsonPatchRequest.Builder().plusReplaceOperation(name, "/name").plusReplaceOperation(description, "/description").build(),
                    )
                }
        ) {
            is Right -> {
                saveTeam(result.value as Team)
                result.value as Team
            }
            is Left -> throw result.value as Throwable
        }

    /**
     * Prefers the server copy and saves it; when the request fails, falls back to the stored team,
     * or null if none is stored.
     */
    suspend fun getTeam(id: String): Team? =
        nz.co.dravonia.app.infrastructure.utils.safeCall {
            restAdapter.getTeam(id, false)
        }.getOrNull()?.let { it as Team }?.also {
            saveTeam(it)
        }
            ?: teamDao.get(id)?.let { TeamMapper.toTeam(it) }

    /**
     * Passes true as the second argument to getTeam, where getTeam and refreshTeam pass false; the
     * result is returned without being saved.
     */
    suspend fun fetchTeamId(conversationId: String): Team? =
        nz.co.dravonia.app.infrastructure.utils.safeCall {
            restAdapter.getTeam(conversationId, true)
        }.getOrNull() as Team?

    suspend fun getActiveTeams(workspaceId: String) =
        teamDao.getTeams(
            workspaceId,
        ).map(TeamMapper::toTeam)

    suspend fun getLocalTeam(teamId: String) =
        teamDao.getLocal(teamId)
            .let(TeamMapper::toTeam)

    /**
     * Returns without writing when no user id is known, since each entity is mapped against that
     * id.
     */
    suspend fun saveTeam(team: Team) {
        val userId = userInfoRepo.userId
        if (userId == null) {
            Timber.d("Failed to get user's id")
            return
        }

        // A null result from saveAll is only logged.
        if (teamDao.saveAll(listOf(TeamMapper.toTeamEntity(team, userId))) == null) {
            Timber.d("Failed to get user's id")
        }
    }

    /**
     * Calls clockIn for the team and saves the team it returns, if any.
     */
    suspend fun joinTeam(teamId: String) {
        nz.co.dravonia.app.infrastructure.utils.safeCall { restAdapter.clockIn(teamId) }
            .getOrNull()?.let { saveTeam(it as Team) }
    }

    /** The teams the signed-in user belongs to, again after every change to the stored teams. */
    fun getUserTeamsStream(): Flow<List<Team>> =
        teamDao.getUserTeamsFlow().map { teams -> teams.map(TeamMapper::toTeam) }

    /**
     * Emits the mapped team each time teamDao.getFlow emits for this id.
     */
    fun observeTeam(teamId: String): Flow<Team> =
        teamDao.getFlow(teamId).map {
            TeamMapper.toTeam(it)
        }

    /**
     * Adds one member by contact id through the same wrapped request, so failures are dropped
     * rather than thrown.
     */
    suspend fun addMember(teamMember: Team.TeamMember) {
        val teamId = teamMember.teamId
        val userId = teamMember.contact?.id ?: return
        nz.co.dravonia.app.infrastructure.utils.safeCall {
            restAdapter.addTeamMembers(teamId, listOf(nz.co.dravonia.app.infrastructure.models.request.AddTeamMemberModel(userId)))
        }.getOrNull()?.let { saveTeam(it as Team) }
    }

    /**
     * Searches all stored teams, where searchTeamsInWorkspace narrows the search to one workspace.
     */
    suspend fun searchTeams(query: String) =
        teamDao.searchTeams(query).map {
            TeamMapper.toTeam(it)
        }

    suspend fun searchTeamsInWorkspace(
        workspaceId: String,
        query: String,
    ) = teamDao.searchTeams(workspaceId, query).map {
        TeamMapper.toTeam(it)
    }

    /**
     * On Right, every team in the response data is saved against the given userId; on any other
     * result the stored teams of the workspace are used. Both paths then keep only teams whose
     * isActive is true, so null counts as inactive: three fetched teams with true, false and null
     * give a list of one, though all three were saved.
     */
    suspend fun fetchActiveTeams(
        workspaceId: String,
        userId: String,
    ): List<Team> =
        when (
            val response =
                safeCall {
                    restAdapter.getWorkspaceTeams(workspaceId, null)
                }
        ) {
            is Right ->
                (response.value as UriPagedResponse<List<Team>>).data.orEmpty().also {
                    teamDao.saveAll(
                        it.map { team -> TeamMapper.toTeamEntity(team, userId) },
                    )
                }
            // On failure, falls back to the teams stored for the workspace
            else -> getActiveTeams(workspaceId)
        }.filter { it.isActive == true }

    /**
     * A failed request leaves the store unchanged.
     */
    suspend fun createTeam(workspaceId: String, name: String, description: String) {
        val team = safeCall { restAdapter.createTeam(workspaceId, CreateTeamRequest(name, description)) }.getOrNull()
        team?.let { saveTeam(it as Team) }
    }

    /**
     * Maps the fetched user teams to entities inside safeCall and saves them with one transaction
     * call; a failure or null data saves nothing.
     */
    suspend fun fetchAndSaveTeams(userId: String) {
        val teams = safeCall { restAdapter.getUserTeams(null, null, null, null, null).data?.map { TeamMapper.toTeamEntity(it, userId) } }.getOrNull() as List<WorkspaceEntity>?
        teams?.let {
            teamDao.saveTeamsInTransaction(it)
        }
    }

    /**
     * Replaces the stored teams of the workspace with the fetched ones. A failed request or null
     * data returns early and leaves them in place, while an empty data list is passed on and
     * replaces them with nothing.
     */
    suspend fun onSessionStarted(workspaceId: String) {
        val userId = userInfoRepo.userId
        if (userId == null) {
            Timber.d("Failed to get user's id")
            return
        }

        val result =
            (safeCall { restAdapter.getWorkspaceTeams(workspaceId, null) }.getOrNull() as UriPagedResponse<List<Team>>?)
                ?.data?.map {
                    TeamMapper.toTeamEntity(it, userId)
                }

        if (result == null) {
            Timber.d("Failed to get user's id")
            return
        }

        teamDao.replaceWorkspaceTeams(result, workspaceId)
    }

    /**
     * Sends the same patch as fetchTeamDetails, but a failure is swallowed and nothing is
     * returned.
     */
    suspend fun updateTeam(
        teamId: String,
        name: String,
        description: String?,
    ) {
        val team =
            safeCall {
                restAdapter.patchTeam(
                    teamId,
                    nz.co.dravonia.app.infrastructure.models.request.JsonPatchRequest.Builder()
                        .plusReplaceOperation(name, "/name")
                        .plusReplaceOperation(description, "/description")
                        .build(),
                )
            }.getOrNull()
        team?.let { saveTeam(it as Team) }
    }
}
