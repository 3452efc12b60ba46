/*
 * Keeps the signed-in user's profile in step across the REST API, the local user table, the login
 * status cache, the contact store and the conversation participant list. Server responses are
 * mapped to domain models and most of them go through saveUserInfo, which merges with the stored
 * row, publishes to the cache, persists, starts a realtime do-not-disturb listener and rewrites
 * the user's entry among the conversation participants. Reads come from the login cache
 * (getCachedUserInfo, getUserId) or from the DAO (fetchUserInfo, getAllUserInfoFlow). Profile
 * writes that fail schedule UpdateUserProfileWorker to retry. dndJob and dndUserId are shared
 * between calls and guarded by synchronized(this).
 */
package app.repository2

import android.content.Context
import app.either.Either
import app.either.Left
import app.either.Right
import com.google.gson.Gson
import java.io.File
import nz.co.dravonia.app.infrastructure.models.LoggedInUser
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.ProfileData
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.Workspace
import nz.co.dravonia.app.infrastructure.models.mergeWithFull
import nz.co.dravonia.app.infrastructure.models.toContact
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.domain.toEntity
import nz.co.dravonia.app.infrastructure.models.request.AddWorkspaceRequest
import nz.co.dravonia.app.infrastructure.models.request.JsonPatchRequest
import nz.co.dravonia.app.infrastructure.models.request.NotificationSettingsRequest
import nz.co.dravonia.app.infrastructure.models.response.UserInfoResponseModel
import nz.co.dravonia.app.infrastructure.models.response.InvitationResponseModel
import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import nz.co.dravonia.app.ui.service.worker.UpdateUserProfileWorker
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.connection.SocketConnectionDataSource
import app.database.UserInfoDao
import app.database.updateById
import app.logging.AppLogger
import app.network.CeloApiService
import app.repository2.LoginStatusRepository
import app.database.ConversationRepository as ConversationDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlin.coroutines.cancellation.CancellationException
import app.conversation.SignalRConnection

class UserInfoRepositoryImpl (
    private val userInfoDao: UserInfoDao,
    private val conversationDao: ConversationDao,
    val restAdapter: CeloApiService,
    val socketConnectionDataSource: SocketConnectionDataSource,
    private val contactRepository: ContactRepository,
    private val loginStatusRepository: LoginStatusRepository,
    private val jwtTokenHelper: JwtTokenParser,
    private val context: Context,
    private val gson: Gson,
    private val coroutineScope: CoroutineScope
): UserInfoRepository {
    /**
     * Coroutine that collects realtime do-not-disturb updates; saveUserInfo replaces it when it
     * has ended or when the signed-in userId changes.
     */
    private var dndJob: Job? = null
    /**
     * The userId that dndJob listens for, compared in saveUserInfo to decide whether the listener
     * must restart.
     */
    private var dndUserId: String? = null

    /**
     * Asks the server rather than the cache, and any exception from getUserInfo becomes null and
     * so false. True only when the workspace with this id has a workspaceTeamManage claim whose
     * text is "true" in any case; a missing or null claim gives false.
     */
    override suspend fun isWorkspaceTeamManager(workspaceId: String): Boolean {
        return runCatching { restAdapter.getUserInfo() }.getOrNull()?.toDomainModel()?.workspaces
            ?.any { workspace ->
                workspace.id == workspaceId &&
                        workspace.claims.containsKey("workspaceTeamManage") &&
                        workspace.claims["workspaceTeamManage"].toBoolean()
            } ?: false
    }

    /**
     * Unlike isWorkspaceTeamManager, this goes through getUserInfoOrRefresh, so a failed request
     * falls back to the stored row before the same claim test is applied.
     */
    override suspend fun getManagedWorkspaces(): List<Workspace> {
        return getUserInfoOrRefresh()?.workspaces?.filter { workspace ->
            workspace.claims.containsKey("workspaceTeamManage") &&
                    workspace.claims["workspaceTeamManage"].toBoolean()
        } ?: emptyList()
    }


    /**
     * Adds a JSON Patch operation only for each non-null argument. On success the response is
     * saved as the new user info; a Left is dropped without any signal to the caller.
     */
    override suspend fun patchMemberPosition(workspaceId: String, position: String?, departmentId: String?) {
        val patchBuilder = JsonPatchRequest.Builder().apply {
            if (position != null) plusAddOperation(position, "/position")
            if (departmentId != null) plusAddOperation(departmentId, "/departmentId")
        }
        // With both arguments null the patch is empty and no request is sent.
        if (!patchBuilder.isNotEmpty()) return

        when (val result = safeApiCall { restAdapter.patchWorkplace(workspaceId, patchBuilder.build()) }) {
            is Right -> saveUserInfo((result.value as UserInfoResponseModel).toDomainModel())
            is Left -> {}
        }


    }

    override suspend fun addWorkspace(
        email: String,
        verificationId: String,
        companyId: String,
        departmentId: String?,
        position: String?
    ): UserInfo {
         // Not wrapped in safeApiCall, so a failing addWorkplace call throws to the caller.
         // AddWorkspaceRequest takes its arguments by position, with verificationId before email.
         AddWorkspaceRequest(
            verificationId,
            email,
            companyId,
            position,
            departmentId
        ).let { it ->
            val userInfoResponse =  restAdapter.addWorkplace(it)
            val userInfo = userInfoResponse.toDomainModel()
            saveUserInfo(userInfo)
            return userInfo
        }


    }

    /**
     * Prefers a fresh server copy, which refreshUserInfo also saves; when that fails it returns
     * the stored row, which is null before the first save.
     */
    override suspend fun getUserInfoOrRefresh(): UserInfo? {
        return refreshUserInfo(true)
            ?: fetchUserInfo()
    }

    /**
     * Built only from the login status cache, with no database or network access; null when no
     * user is cached.
     */
    override fun getParticipant(): Participant ? {
        val cachedUserInfo = getCachedUserInfo()?.let{
            // The signed-in user is never an external participant.
            Participant(
                userId = it.userId,
                title = it.title,
                first = it.firstName,
                last = it.lastName,
                email = it.email,
                phoneNumber = it.phoneNumber,
                profilePic = it.picture,
                isOnCall = it.isOnCall,
                isExternal = false,
            )
        }
        return cachedUserInfo
    }

    override fun getUserId(): String? {
        return getCachedUserInfo()?.userId
    }

    /**
     * When no user info is cached, falls back to the subject of the stored access token.
     */
    override fun getCurrentUserIdOrJwtSubject(): String? =
        getUserId() ?: loginStatusRepository.getToken()?.let { token ->
            jwtTokenHelper.getSubject(token.accessToken)
        }

    override fun getCachedUserInfo(): UserInfo? {
        return loginStatusRepository.getUserInfo()
    }

    override suspend fun getNonPartnerWorkspaces(): List<Workspace> {
        return getUserInfoOrRefresh()?.workspaces?.filter { !it.isPartner } ?: emptyList()
    }

    /**
     * The flow emits again on each change to the user table; a null entity maps to null.
     */
    override fun getAllUserInfoFlow(): Flow<UserInfo?> {
        return userInfoDao.loadAllUserInfo().map { it?.toDomainModel() }

    }

    /**
     * The server returns the user without the removed workspace, and the result is the copy merged
     * by saveUserInfo.
     */
    override suspend fun deleteWorkspace(companyId: String): UserInfo =
        saveUserInfo(restAdapter.deleteWorkplace(companyId).toDomainModel())

    /**
     * The fetched user is stored as a contact after its connection is synced, and the value
     * returned is the signed-in user's refreshed info. Errors from getUser are not caught.
     */
    override suspend fun fetchAndSaveUser(userId: String): UserInfo? {
         val userInfoResponse = restAdapter.getUser(userId)
          contactRepository.syncConnection(userId)
          contactRepository.saveContact(userInfoResponse.toEntity())
        return refreshUserInfo(true)


    }

    /**
     * Stores the user both as the user row and as a contact, and publishes the id through the
     * global LoggedInUser.userId.
     */
    override suspend fun saveLoggedInUser(userInfo: UserInfo) {
        userInfoDao.insert(userInfo.toEntity())
        contactRepository.saveContact(userInfo.toContact().toEntity())

        val userInfoId = userInfo.userId
        val userId = userInfoId.ifEmpty { "" }
        LoggedInUser.userId = userId

    }

    /**
     * Order matters: merge with the stored row, publish to the login status cache, persist, then
     * touch sockets and conversations. A DnD listener coroutine is launched only when none is
     * active for this userId.
     */
    override suspend fun saveUserInfo(userInfo: UserInfo): UserInfo {
        val storedUserInfo = userInfoDao.fetch()?.toDomainModel()
        // storedUserInfo is null before the first save, so the merge must cope with no base.
        // While a photo waits for UpdateUserProfileWorker's upload, the stored (local) picture is kept for it.
        val mergedUserInfo = userInfo.mergeWithFull(storedUserInfo)
            .let { if (ProfileUpdateStatus.isPending && storedUserInfo != null) it.copy(picture = storedUserInfo.picture) else it }
        // Publishing to the cache before the insert means cache readers see the merged value even
        // while the row is being written.
        loginStatusRepository.updateUserInfo(mergedUserInfo)
        saveLoggedInUser(mergedUserInfo)

        val userId = mergedUserInfo.userId
        // saveUserInfo can run from several coroutines at once; the lock keeps two of them from
        // both starting a listener. Example: the first save for "u1" starts one; another save for
        // "u1" while it is active does nothing; a save for "u2" cancels it and starts a new one.
        // An empty userId never starts a listener.
        synchronized(this) {
            if (userId.isNotEmpty() && (dndJob?.isActive != true || dndUserId != userId)) {
                dndJob?.cancel()
                AppLogger.log("observeDnd")
                socketConnectionDataSource.observeDnd(listOf(userId))
                dndUserId = userId
                // Launched in the injected scope so it outlives this call; dndJob keeps the handle
                // for later cancellation.
                dndJob = coroutineScope.launch {
                    socketConnectionDataSource.listenForDndChanges(userId)
                }
            }
        }
        updateParticipantInfo(mergedUserInfo)
        return mergedUserInfo
    }

    /**
     * Any Left from safeApiCall counts as no access, so a network failure also reads as false.
     */
    override suspend fun hasWorkspaceAccess(workspaceId: String, userId: String): Boolean {
        val result =  safeApiCall {
            restAdapter.getUserWorkspace(workspaceId)
        }
        return when (result) {
            is Right -> true
            is Left -> false
        }
    }

    /**
     * Both flags are sent together, so the mention flag is taken from the stored row, or false
     * when none is stored. The local row changes only after the server accepts, and the Either is
     * returned as it came.
     */
    suspend fun setWorkspaceNotificationEnabled(isWorkspaceNotificationEnabled: Boolean): Either {
        val userInfo = fetchUserInfo()
        val result = safeApiCall {
            restAdapter.updateNotificationSettings(NotificationSettingsRequest(
                workspaceNotificationEnabled = isWorkspaceNotificationEnabled,
                mentionNotificationEnabled = userInfo?.isMentionNotificationEnabled ?: false
            ))
        }
        return when (result) {
            is Left -> result
            is Right -> {
                userInfoDao.updateWorkspaceNotification(isWorkspaceNotificationEnabled)
                result
            }
        }

    }


    /**
     * The local row is updated first so the on-call state shows at once; when the request fails
     * the worker is scheduled to retry.
     */
    override suspend fun scheduleProfileUpdate(isOnCall: Boolean) {
        userInfoDao.updateOnCall(isOnCall)
        safeApiCall {
            restAdapter.patchProfile(isOnCall)
        }.onLeft {
            UpdateUserProfileWorker.schedule(context)
        }
    }

    /**
     * Any successful lookup of the user counts as being in the team; any failure gives false.
     */
    override suspend fun isUserInTeam(userId: String): Boolean {
        val result = safeApiCall {
            restAdapter.getUser(userId)
        }
        return when (result) {
            is Right -> true
            is Left -> false
        }
    }

    /**
     * The local path becomes the picture at once and is pushed to the conversation participants,
     * so the new photo shows before the upload. The request carries a "data" part holding the
     * profile fields as JSON and a "profile" part holding the file as JPEG.
     */
    override suspend fun uploadProfilePicture(filePath: String) {
        userInfoDao.updatePicture(filePath)
        userInfoDao.fetch()?.toDomainModel()?.let { updateParticipantInfo(it) }

        val requestBody = MultipartBody.Builder().apply {
            setType("multipart/form-data".toMediaType())
        }
        // Requires a stored user row; without one the !! throws.
        val userInfoX = fetchUserInfo()!!

        val profileData = ProfileData(
            title = userInfoX.title,
            legalFirstName = userInfoX.legalFirstName,
            firstName = userInfoX.firstName,
            lastName = userInfoX.lastName,
            phoneNumber = userInfoX.phoneNumber,
            isOnCall = userInfoX.isOnCall,
            countryCode = userInfoX.countryCode,
        )
        val json = gson.toJson(profileData)
        val file = File(filePath)
        requestBody.apply {
            addFormDataPart("data", json)
            addPart(
                MultipartBody.Part.createFormData(
                    "profile",
                    file.name,
                    file.asRequestBody("image/jpeg".toMediaType())
                )
            )
        }
        val result = safeApiCall {
            restAdapter.updateAccount(requestBody.build())
        }
        if (result is Left) {
            // On failure the local file is kept so the scheduled worker can upload it.
            setProfileUpdatePending(true)
            UpdateUserProfileWorker.schedule(context)
            return
        }
        // false skips the contact refresh; the server's picture URL then replaces the local path
        // in the saved user info.
        refreshUserInfo(false)
        // The file is deleted only after a successful upload and refresh; the log records whether
        // the delete succeeded.
        File(filePath).delete().also {
            AppLogger.log("delete $filePath: $it")
        }
    }

    /**
     * Only the conversation returned by getConversation is touched, and nothing happens when there
     * is none. Only the entry with the signed-in userId gets new names and photo; every other
     * participant is kept as it is.
     */
    override suspend fun updateParticipantInfo(userInfo: UserInfo) {
        val usersConversations = conversationDao.getConversation()
            ?: return

        val updatedParticipants = (usersConversations?.participantIds as List<Participant>?)
            ?.map { participant ->
                if (participant.userId == userInfo.userId) {
                    participant.copy(
                        first = userInfo.firstName,
                        last = userInfo.lastName,
                        profilePic = userInfo.picture,
                    )
                } else participant
            }
        conversationDao.updateConversationMembers(
            usersConversations.conversationId,
            // The DAO writes the members through participantsToJson, so Participant rows go in as they are.
            (updatedParticipants ?: return) as List<String>
        )

    }
    /**
     * The local row is updated first, then the remote update runs through UpdateTitleLambda inside
     * safeApiCall; a failure schedules the worker to retry.
     */
    override suspend fun updateProfileById(userId: String) {
        userInfoDao.updateById(userId)
        safeApiCall {
            UpdateTitleLambda(this, userId)()
        }.onLeft {
            UpdateUserProfileWorker.schedule(context)
        }

    }
    /**
     * Mirrors setWorkspaceNotificationEnabled: the workspace flag comes from the stored row, and
     * the local row is updated only after the server accepts.
     */
    suspend fun setMentionNotificationEnabled(isEnabled: Boolean): Either {
        val userInfo = fetchUserInfo()

        val result = safeApiCall {
            restAdapter.updateNotificationSettings(NotificationSettingsRequest(userInfo?.isWorkspaceNotificationEnabled ?: false, isEnabled))
        }
        return when (result) {
            is Left -> result
            is Right -> {
                userInfoDao.updateMentionNotification(isEnabled)
                result
            }
        }
    }

    /**
     * Returns null when the invitation request fails or no user is stored; otherwise the
     * invitation is attached to the stored user and saved.
     */
    override suspend fun acceptInvitation(): UserInfo? {
        val result = safeApiCall { restAdapter.requestUserInvitation() }.getOrNull() as InvitationResponseModel?

        val invitation = result ?: return null

        val userInfo = fetchUserInfo() ?: return null

        return saveUserInfo(
            userInfo.copy(
                invitation = invitation.toDomainModel(),
            )
        )

    }


    /**
     * Returns null on any failure and leaves stored data untouched. With checkForChanges,
     * workspace counts are compared against the cache: cached 2 and fetched 3 refreshes contacts;
     * equal counts do not, even when the workspaces differ. With no cached user the check is
     * skipped.
     */
    override suspend fun refreshUserInfo(checkForChanges: Boolean): UserInfo? {
        val fetchedUserInfo = safeApiCall { restAdapter.getUserInfo().toDomainModel() }.getOrNull() as UserInfo? ?: return null
        if (checkForChanges) {
            val currentUserInfo = loginStatusRepository.getUserInfo()
            if (currentUserInfo != null) {
                val currentCount = currentUserInfo.workspaces?.size
                val fetchedCount = fetchedUserInfo.workspaces?.size
                if (currentCount != fetchedCount) {
                    contactRepository.refreshContacts()
                }
            }
        }

        return saveUserInfo(fetchedUserInfo)
    }

    /**
     * Reads only the local row, with no network call.
     */
    override suspend fun fetchUserInfo(): UserInfo? {
        val x = userInfoDao.fetch()
        return x?.toDomainModel()
    }

    /** Joins the realtime groups of [userIds], so their do-not-disturb updates reach doNotDisturbFlow. */
    private fun SocketConnectionDataSource.observeDnd(userIds: List<String>) {
        (this as SignalRConnection).addUsersToGroups(userIds)
    }

    /**
     * Keeps the signed-in user's do-not-disturb end time (the row's doNotDisturbToUtc) up to date
     * from the realtime updates for [userId], until the collecting coroutine is cancelled; then the
     * user's group is left, as the other realtime observers do.
     */
    private suspend fun SocketConnectionDataSource.listenForDndChanges(userId: String) {
        // Requires the SignalRConnection implementation; any other one fails this cast.
        val connection = this as SignalRConnection
        connection.doNotDisturbFlow
            .filter { it.userId == userId }
            .onCompletion { if (it is CancellationException) connection.removeUsersFromGroups(listOf(userId)) }
            .collect { response ->
                val stored = fetchUserInfo() ?: return@collect
                val updated = stored.copy(doNotDisturbToUtc = response.doNotDisturbToUtc)
                // Written straight to the cache and the row, bypassing saveUserInfo, so there is
                // no merge, no listener restart and no participant update.
                loginStatusRepository.updateUserInfo(updated)
                userInfoDao.insert(updated.toEntity())
            }
    }

}
