/*
 * Turns the participants reported by the video session into display participants and publishes
 * them, with call status, through a WorkspaceState flow. mergeParticipants first calls
 * loadAndMergeParticipantList to pair each session participant with an app user id by userKey,
 * then adds names, badge and a small profile picture URL from the conversation. updateUserList
 * takes such a list, sorts it, and picks the visible, selected and focused participants. The first
 * merge fetches the whole call participant list once; later merges reuse entries already marked
 * LOADED in the state. callId must be assigned before any merge, and loadCall, loadCallStatus and
 * leaveCall maintain the call-level fields.
 */
package app.videocall

import logging.AppLogger
import org.threeten.bp.LocalDateTime
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.audio2.AudioDeviceFinder
import app.storage.CallInteractor
import app.model2.VideoCallParticipantModel
import app.auth2.ConversationInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import app.media.MediaComponents
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.SizeOption
import nz.co.dravonia.app.infrastructure.utils.toLocalDateTime
import app.util4.WorkspaceEvent
import org.threeten.bp.Duration
import call.model.UserDataLoadStatus
import call.model.VideoCallParticipant
import app.membership.CallParticipantsState
import app.membership.ParticipantRepository
import app.audio.WorkspaceState
import java.util.Date
import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus

class VideoCallViewModel(
    private val callInteractor: CallInteractor,
    val videoCallGateway: ParticipantRepository,
    val audioDeviceGateway: AudioDeviceFinder,
    private val conversationInteractor: ConversationInteractor,
    private val mediaComponents: MediaComponents?,
    private val imageUrlResolver: Marker,
) : ViewModel() {
    /**
     * The state starts as loading and stays so until updateUserList receives at least two
     * participants.
     */
    private val mutableState = MutableStateFlow(WorkspaceState(isLoading = true))

    /**
     * This is exposed as a mutable flow, so code outside the view model, such as
     * ScreenTimeoutCoroutine, updates it directly.
     */
    val state: MutableStateFlow<WorkspaceState> = mutableState

    private val mutableEvents = MutableSharedFlow<WorkspaceEvent>()
    val events = mutableEvents

    /**
     * It must be assigned before loadAndMergeParticipantList runs, because reading an unset
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var callId: String

    private var job: Job? = null

    /**
     * This stays true until the bulk getParticipants call succeeds once. A failed bulk fetch
     * leaves it true, so the next merge tries the bulk path again.
     */
    private var isFetchParticipantList = true

    /**
     * Builds the local user's entry from the conversation's currentUser rather than the call
     * repository. It always sets isTalking to false and returns null when either the conversation
     * or its current user is missing.
     */
    suspend fun loadCurrentUser(
        myUserId: String,
        callParticipantVideoCallUser: CallParticipantsState,
    ): VideoCallParticipant? {
        val conversation = conversationInteractor.fetchUser(myUserId)
        val currentUser = conversation?.currentUser

        if (currentUser != null) {
            return VideoCallParticipant(
                callParticipantVideoCallUser.videoCanvas,
                callParticipantVideoCallUser.platformUserId,
                currentUser.userId,
                callParticipantVideoCallUser.userKey,
                callParticipantVideoCallUser.isMyself,
                callParticipantVideoCallUser.isMuted,
                false,
                callParticipantVideoCallUser.isCameraOn,
                currentUser.firstName,
                currentUser.lastName,
                currentUser.profilePic?.let {
                    // Resolves to the small-size URL, and a missing profile picture stays null.
                    imageUrlResolver.resolveMediaUrl(it, SizeOption.Small)
                },
                currentUser.badgeType,
                UserDataLoadStatus.LOADED,
                0,
            )
        } else {
            return null
        }
    }

    /**
     * Example: for session users A, B and C, where C gets no app user id, A and B come back LOADED
     * with profile data and C comes back ERROR with null names. An entry is LOADED whenever an id
     * exists, even if no profile was found for it.
     */
    suspend fun mergeParticipants(
        myUserId: String,
        callParticipantVideoCallUserList: List<CallParticipantsState>,
    ): List<VideoCallParticipant> {
        // The conversation is fetched once per merge. If it is null, every user with an id falls
        // back to fetchParticipant.
        val conversation = conversationInteractor.fetchUser(myUserId)
        val participants = conversation?.participants
        val videoCallUserWithCallParticipantList =
            loadAndMergeParticipantList(callParticipantVideoCallUserList)

        return videoCallUserWithCallParticipantList.map { (callParticipantVideoCallUser, appUserId) ->
            // Prefer the conversation's participant, otherwise fetch it separately
            val participant = appUserId?.let {
                participants?.firstOrNull { it.userId == appUserId }
                    ?: conversationInteractor.fetchParticipant(myUserId, appUserId).also {
                        AppLogger.log("updateParticipants")
                    }
            }
            AppLogger.log("mergeVideoCallUserWithAcmeParticipant acmeUserId = $appUserId")

            VideoCallParticipant(
                callParticipantVideoCallUser.videoCanvas,
                callParticipantVideoCallUser.platformUserId,
                appUserId,
                callParticipantVideoCallUser.userKey,
                callParticipantVideoCallUser.isMyself,
                callParticipantVideoCallUser.isMuted,
                callParticipantVideoCallUser.isTalking,
                callParticipantVideoCallUser.isCameraOn,
                participant?.firstName,
                participant?.lastName,
                participant?.profilePic?.let {
                    imageUrlResolver.resolveMediaUrl(it, SizeOption.Small)
                },
                participant?.badgeType,
                if (appUserId == null) UserDataLoadStatus.ERROR else UserDataLoadStatus.LOADED,
                0,
            )
        }
    }

    /**
     * Returns one pair per input entry in the same order, where the second value is the matched
     * app user id or null.
     */
    suspend fun loadAndMergeParticipantList(
        callParticipantVideoCallUserList: List<CallParticipantsState>
    ): List<Pair<CallParticipantsState, String?>> {
        AppLogger.log("loadAndMergeVideoCallUserListWithAcmeVideoCallParticipantList")
        // Reads the lateinit property once for the whole merge.
        val callId = callId
        AppLogger.log("isFetchParticipantList $isFetchParticipantList")
        val appParticipants =
            if (!isFetchParticipantList) {
                // Reuse already loaded participants, fetch only the unknown ones
                callParticipantVideoCallUserList.mapNotNull { callParticipantVideoCallUser ->
                    val loadedParticipant = state.value.participants.find {
                        it.userDataLoadStatus == UserDataLoadStatus.LOADED && it.userKey == callParticipantVideoCallUser.userKey
                    }
                    // Only LOADED entries with both ids count, so users left as ERROR are fetched
                    // again on every merge. This builds the model from stored ids without a
                    // request, and a failed per-user fetch is dropped by mapNotNull, which later
                    // yields a null id.
                    val appVideoCallParticipant =
                        if (loadedParticipant?.appUserId != null && loadedParticipant.userKey != null) {
                            VideoCallParticipantModel(
                                "",
                                loadedParticipant.appUserId,
                                loadedParticipant.userKey,
                            )
                        } else callInteractor.callRepository.getParticipant(
                            callId,
                            callParticipantVideoCallUser.userKey
                        ).getOrNull()
                    appVideoCallParticipant
                }
            } else run {
                // A failed request leaves every user without an app user id
                val fetchedParticipants = callInteractor.callRepository.getParticipants(callId).getOrNull()
                    ?: return@run null
                // The flag is cleared only after a successful bulk fetch, so later merges take the
                // per-user path.
                isFetchParticipantList = false
                AppLogger.log("videoCallUserList ${callParticipantVideoCallUserList.joinToString { it.userKey }}")
                AppLogger.log("acmeParticipants ${fetchedParticipants.joinToString { it.userKey }}")
                // Example: if the session has A, B and C and the bulk list has A and B, only C is
                // fetched individually, and the combined list is C followed by A and B.
                val missedAppParticipants =
                    callParticipantVideoCallUserList.filter { callParticipantVideoCallUser ->
                        fetchedParticipants.none { appVideoCallParticipant ->
                            appVideoCallParticipant.userKey == callParticipantVideoCallUser.userKey
                        }
                    }
                missedAppParticipants.mapNotNull { callParticipantVideoCallUser ->
                    AppLogger.log("load missedAcmeParticipants ${callParticipantVideoCallUser.userKey}")
                    callInteractor.callRepository.getParticipant(callId, callParticipantVideoCallUser.userKey)
                        .getOrNull()
                } + fetchedParticipants
            }
        // When the bulk fetch failed, appParticipants is null and every pair carries a null id.
        return callParticipantVideoCallUserList.map { callParticipantVideoCallUser ->
            val appVideoCallParticipant = appParticipants?.find { appVideoCallParticipant ->
                appVideoCallParticipant.userKey == callParticipantVideoCallUser.userKey
            }
            Timber.d("loadAndMergeVideoCallUserListWithAcmeVideoCallParticipantList ${callParticipantVideoCallUser.userKey}, ${appVideoCallParticipant?.celoUserId}")
            callParticipantVideoCallUser to appVideoCallParticipant?.celoUserId
        }
    }

    /**
     * A null list is ignored and the state is untouched. The sort puts the local user first,
     * because false orders before true, and then orders by first and last name. In a two-person
     * call the local user is filtered out, so [me, Ann] gives visible [Ann] with Ann selected.
     */
    fun updateUserList(list: List<VideoCallParticipant>?) {
        if (list == null) return
        val updatedList = list
            .sortedWith(compareBy<VideoCallParticipant>({ !it.isMyself }, { it.firstName }, { it.lastName }))
            .filterNot { list.size == 2 && it.isMyself }
        AppLogger.log("updatedUserList $updatedList")
        // participants keeps the full unsorted list, while visibleParticipants holds at most six
        // sorted entries. The focused participant is the first talking remote user, otherwise the
        // first remote user, otherwise null.
        mutableState.update { state ->
            state.copy(
                isLoading = list.size < 2,
                isError = false,
                participants = list,
                visibleParticipants = updatedList.take(6),
                hasMultipleUsers = videoCallGateway.hasMultipleUsers,
                selectedParticipant = updatedList.takeIf { list.size == 2 }?.firstOrNull(),
                focusedParticipant = updatedList.firstOrNull {
                    it.isTalking && !it.isMyself
                } ?: updatedList.firstOrNull {
                    !it.isMyself
                }
            )
        }
    }

    /** The conversation's call the join panel offers, once loaded; null when there is none. */
    val callStatus: MutableState<CallJoinStatus?> = mutableStateOf(null)

    /**
     * Loads the call of [conversationId] for the join panel: the ongoing call when it belongs to
     * this conversation, joinable while it has not ended.
     */
    suspend fun loadCallStatus(conversationId: String) {
        // Only the single ongoing call is considered, so a call from another conversation, or no
        // ongoing call, leaves callStatus null.
        val call = callInteractor.getOngoingCallWithParticipant()?.videoCallModel
            ?.takeIf { it.conversationId == conversationId }
        // Any status other than Ended counts as joinable.
        callStatus.value = call?.let { CallJoinStatus(it.id, it.status != VideoCallStatus.Ended) }
    }

    /**
     * Reads the call: a call that can't be found marks the state as failed, and an ended call
     * marks it ended, which closes the call screen.
     */
    suspend fun loadCall(callId: String) {
        // When the call is not found, conversationId becomes null, endedOnLoad becomes false and
        // isError is set.
        val call = callInteractor.getVideoCall(callId)
        Timber.d("loadCall $call")
        conversationId = call?.conversationId
        endedOnLoad = call?.status == VideoCallStatus.Ended
        mutableState.update { state ->
            state.copy(isError = call == null, isCallEnded = call?.status == VideoCallStatus.Ended)
        }
    }

    /** The loaded call's conversation, and whether the call had already ended when it was loaded. */
    var conversationId: String? = null
    var endedOnLoad = false

    /** Leaves the video session; the state then reports the call as ended. */
    suspend fun leaveCall() {
        Timber.d("leaveCall")
        // isCallEnded is set only after leaveSession returns, so if that call throws, the state is
        // left unchanged.
        videoCallGateway.leaveSession()
        mutableState.update { state -> state.copy(isCallEnded = true) }
    }

    fun setVideoCallScreenVisible(isVisible: Boolean) {
        AppLogger.log("updateIsVideoCallScreenVisible $isVisible")
        // Writes visibility into the interactor's inCallState, which lives outside this view
        // model.
        callInteractor.inCallState.update { isVisible }
    }

    companion object {
        /**
         * The result is negative once endTime has passed. Example: an endTime 90 seconds ahead
         * returns 90000.
         */
        fun millisUntil(endTime: LocalDateTime): Long {
            AppLogger.log("endTime $endTime")
            val now = Date().toLocalDateTime()
            AppLogger.log("now $now")
            return Duration.between(now, endTime).toMillis()
        }
    }
}

/** A conversation's call as the join panel shows it: its id and whether it can be joined. */
data class CallJoinStatus(val callId: String, val isOngoingCall: Boolean)
