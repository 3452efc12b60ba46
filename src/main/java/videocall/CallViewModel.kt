/*
 * Holds what a video call screen observes while starting or joining a call: the current call
 * token, a loading flag and a stream of errors. startCall and updateCallToken first check
 * connectivity and any existing call, and emit a specific exception when either blocks the
 * request. Otherwise they set loading, ask the interactor for a token and pass the Result to
 * handleTokenResult, which replaces the token state or emits an error. A failed attempt leaves the
 * previous token state in place.
 */
package videocall

import androidx.lifecycle.ViewModel
import app.membership.MembershipState
import app.membership.ParticipantRepository
import app.model2.CallState
import app.model2.HttpErrorModel
import app.model2.JoinVideoCallModel
import app.network.ApiException
import app.repository.CallRepositoryImpl
import app.storage.CallInteractor
import app.storage.NetworkStatusInteractor
import call.errors.EndedCallException
import call.errors.OngoingCallException
import call.errors.StartOrJoinCallException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import nz.co.dravonia.app.clean.domain.entity.VideoCallStatus
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException
import app.logging.AppLogger

class CallViewModel(
    val callInteractor: CallInteractor,
    private val videoCallGateway: ParticipantRepository,
    private val networkStatusInteractor: NetworkStatusInteractor
) : ViewModel() {
    /**
     * Null until the first successful start or join; each later success overwrites it.
     */
    private val _callToken = MutableStateFlow<BaseAuthVideoCallUIState?>(null)

    // UI
    val callToken: StateFlow<BaseAuthVideoCallUIState?> = _callToken

    /** The id of the call the current token is for; null before a call was started or joined. */
    val callId: String?
        get() = _callToken.value?.callId

    private val _loading = MutableStateFlow<Boolean>(false)
    val loading: StateFlow<Boolean> = _loading

    /**
     * Created with no replay, so an error emitted while nobody collects is dropped, and emit
     * suspends until current collectors take it.
     */
    private val _errors = MutableSharedFlow<Throwable>()
    val errors: Flow<Throwable> = _errors

    /**
     * Copies the call id, session name, token, participant id and user key from a successful
     * model, together with the given creator flag and conversationId, into a new UI state.
     */
    private suspend fun handleTokenResult(result: Result<JoinVideoCallModel>, isVideoCallCreator: Boolean, conversationId : String? = null) {
        result.onSuccess { joinVideoCallModel ->
            AppLogger.log("created a new token $joinVideoCallModel")
            _callToken.update {
                BaseAuthVideoCallUIState(
                    joinVideoCallModel.id,
                    conversationId,
                    joinVideoCallModel.sessionName,
                    joinVideoCallModel.token,
                    joinVideoCallModel.participant.participantId,
                    isVideoCallCreator,
                    joinVideoCallModel.participant.userKey
                )
            }
        }
        // An ApiException whose first error is an HttpErrorModel is reported as
        // StartOrJoinCallException with that code and message; any other throwable, including an
        // ApiException with no errors, is emitted unchanged.
        result.onFailure { throwable ->
            _errors.emit(
                (throwable as? ApiException)
                        ?.errorsModel
                        ?.errors?.firstOrNull()
                        ?.let { it as HttpErrorModel }
                        ?.let { StartOrJoinCallException(it.code, it.message) }
                        ?: throwable
            )
        }
    }

    /**
     * True only when a call log exists for this id and its user state is ONGOING; a missing log or
     * log model gives false.
     */
    suspend fun isCallOngoing(callId : String): Boolean {
        val callLog = (callInteractor.callRepository as CallRepositoryImpl).getVideoCallLog(callId)
        AppLogger.log("callLogModel = ${callLog?.callLogModel}")
        return callLog != null && CallState.ONGOING == callLog.callLogModel?.userState
    }

    suspend fun updateCallToken(activity: VideoCallBaseActivity, callId: String?){
        AppLogger.log("updateCallToken callId = $callId ")
        // When offline, this stops with NoInternetException and never reaches the gateway or the
        // interactor.
        if (!networkStatusInteractor.isConnected()) {
            _errors.emit(NoInternetException())
        } else {
            // While the gateway reports JOINED, joining is refused with OngoingCallException
            // carrying the requested id, even when it is the same call.
            when (videoCallGateway.callState.value) {
                MembershipState.JOINED -> _errors.emit(OngoingCallException(callId))
                else -> {
                    // A null callId or an unknown call skips this check and falls through to the
                    // conversation lookup.
                    if (VideoCallStatus.Ended == callId?.let { callInteractor.getVideoCall(it) }?.status) {
                        _errors.emit(EndedCallException(callId))
                    } else {
                        val conversationId: String? = callId?.let { callInteractor.getVideoCall(it) }?.conversationId

                        // With no conversation id, nothing is requested and no error is emitted,
                        // so observers see no change.
                        conversationId?.let {
                            _loading.update { true }
                            val result = callInteractor.joinVideoCall(
                                    activity,
                                    conversationId,
                                    // A conversation id was found for this call id, so it is set.
                                    callId!!
                            )

                            // false records this user as a joiner, not the creator.
                            handleTokenResult(result, false, conversationId)
                            _loading.update { false }
                        }
                    }
                }
            }
        }
    }

    suspend fun startCall(activity: VideoCallBaseActivity, conversationId: String) {
        AppLogger.log("startCall conversationId = $conversationId ")
        // Read before the connectivity check, so the local call log is consulted even when
        // offline.
        val ongoingCall = (callInteractor.callRepository as CallRepositoryImpl).getOngoingCallLog()
        if (!networkStatusInteractor.isConnected()) {
            _errors.emit(NoInternetException())
        } else {
            if (ongoingCall != null) { // report the ongoing call instead of starting a new one
                _errors.emit(OngoingCallException(ongoingCall.callId))
            } else {
                _loading.update { true }
                val result = callInteractor.startVideoCall(
                        activity,
                        conversationId,
                )

                // true records this user as the creator of the call.
                handleTokenResult(result, true, conversationId)
                _loading.update { false }
            }
        }
    }
}
