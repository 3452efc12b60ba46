package app.repository2

import kotlinx.coroutines.flow.Flow
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.Workspace

/**
 * The signed-in user's info (UserInfoRepositoryImpl holds the code). The app's graph hands it out
 * as a SessionMarker too.
 */
interface UserInfoRepository : SessionMarker {
    /** The signed-in user's id, or null when no user is stored. */
    override fun getUserId(): String?

    /**
     * Fetches the user's info from the server and stores it; null when the call fails. With
     * checkForChanges, contacts are refreshed when the workspace count changed.
     */
    suspend fun refreshUserInfo(checkForChanges: Boolean): UserInfo?

    /** The stored user info, fetched from the server first when none is stored yet. */
    suspend fun getUserInfoOrRefresh(): UserInfo?

    /** The stored user info, or null when none is stored (no network call). */
    suspend fun fetchUserInfo(): UserInfo?

    /** Whether the user manages teams in the workspace (its claims say so). */
    suspend fun isWorkspaceTeamManager(workspaceId: String): Boolean

    /** The workspaces whose teams the user manages. */
    suspend fun getManagedWorkspaces(): List<Workspace>

    /** Sends the user's position and department in the workspace; a null value is not sent. */
    suspend fun patchMemberPosition(workspaceId: String, position: String?, departmentId: String?)

    /**
     * Joins the user to the workspace [companyId] (e-mail verified by [verificationId]), with an
     * optional department and position, and gives back the stored user info.
     */
    suspend fun addWorkspace(email: String, verificationId: String, companyId: String, departmentId: String?, position: String?): UserInfo

    /** The signed-in user as a conversation participant; null when no user is stored. */
    fun getParticipant(): Participant?

    /** The stored user id, else the subject of the access token. */
    fun getCurrentUserIdOrJwtSubject(): String?

    /** The user info held in memory; null when none is loaded. */
    fun getCachedUserInfo(): UserInfo?

    /** The user's workspaces that are not partner workspaces. */
    suspend fun getNonPartnerWorkspaces(): List<Workspace>

    /** The stored user info, updated on every change. */
    fun getAllUserInfoFlow(): Flow<UserInfo?>

    /** Fetches another user from the server, stores it, then refreshes the signed-in user; null when that refresh fails. */
    suspend fun fetchAndSaveUser(userId: String): UserInfo?

    /** Stores the signed-in user (also as a contact). */
    suspend fun saveLoggedInUser(userInfo: UserInfo)

    /** Stores the user info and gives it back. */
    suspend fun saveUserInfo(userInfo: UserInfo): UserInfo

    /** Whether the user can reach the workspace. */
    suspend fun hasWorkspaceAccess(workspaceId: String, userId: String): Boolean

    /** Stores the on-call flag and sends it to the server. */
    suspend fun scheduleProfileUpdate(isOnCall: Boolean)

    /** Whether the user belongs to a team. */
    suspend fun isUserInTeam(userId: String): Boolean

    /** Stores the picture and uploads it. */
    suspend fun uploadProfilePicture(filePath: String)

    /** Updates the user's participant entry in the stored conversations. */
    suspend fun updateParticipantInfo(userInfo: UserInfo)

    suspend fun updateProfileById(userId: String)

    /** Accepts the pending invitation; the refreshed user info, or null when it fails. */
    suspend fun acceptInvitation(): UserInfo?

    /**
     * Leaves (removes the user from) the workspace companyId on the server and stores the user
     * info the server returns.
     */
    suspend fun deleteWorkspace(companyId: String): UserInfo
}
