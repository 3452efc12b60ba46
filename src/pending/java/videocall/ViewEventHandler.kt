/*
 * Routes collected flow values to the activity, picking a branch by the fixed integer kind given
 * at construction, not by the value's type. Kind 0 handles login status, 1 starts the call screen,
 * 2 drives the ongoing-call banner, 3 toggles the loading view, and any other kind treats the
 * value as an error. Each branch casts the value unchecked, so a handler built with the wrong kind
 * for its flow throws ClassCastException.
 */
package videocall

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.model2.CallWithLogModel
import app.repository2.LoggedOut
import app.repository2.LoginStatus
import app.repository2.SessionTimeoutState
import app.repository2.TokenRevokedState
import call.errors.EndedCallException
import call.errors.OngoingCallException
import call.errors.StartOrJoinCallException
import call.model.JoinVideoCallDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallActivity
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.AppUtils
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2
import nz.co.dravonia.app.ui.lock.LockDialogActivity
import timber.log.Timber

class ViewEventHandler(
    private val activity: VideoCallBaseActivity,
    private val eventKind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (eventKind) {
            0 -> {
                val status = value as LoginStatus
                Timber.d("LoginStatus $status")
                // Statuses other than LoggedOut are only logged; a LoggedOut whose reason is
                // neither checked type still calls onLoggedOut but does nothing more.
                if (status is LoggedOut) {
                    activity.securityHub.onLoggedOut()
                    val reason = status.reason
                    if (reason is TokenRevokedState) {
                        Timber.d("[${activity.javaClass.simpleName}] MessageEvent.AccessTokenRevoked")
                        // Session clearing is launched in the activity's lifecycle scope, so
                        // setLoggedIn(false) and the dialog run without waiting for it to finish.
                        activity.lifecycleScope.launch { activity.securityHub.clearSession() }
                        activity.deviceSettingsProvider.setLoggedIn(false)
                        // No dialog is shown once the activity is finishing, so
                        // onTokenRevokedDialogConfirmed is never reached in that case.
                        if (!activity.isFinishing) {
                            val message = activity.getString(2132017889)
                            val okText = activity.getString(2132018317)
                            AppUtils.showDialog(
                                activity,
                                message = message,
                                positiveAction = ActionItem(okText) { activity.onTokenRevokedDialogConfirmed() },
                                cancelable = false,
                            )
                        }
                    } else if (reason is SessionTimeoutState) {
                        Timber.d(activity.javaClass.simpleName + ".onSessionExpired()")
                        // prepareToLeave runs before the new activity starts, the same order the
                        // navigation branch uses.
                        activity.prepareToLeave()
                        activity.startActivity(Intent(activity, LockDialogActivity::class.java))
                    }
                }
            }
            1 -> {
                val state = value as BaseAuthVideoCallUIState
                Timber.d("navigateToVideoCall = $state")
                activity.prepareToLeave()
                val callDto = JoinVideoCallDto(
                    state.token,
                    state.conversationId,
                    state.roomName,
                    state.callId,
                    state.callerName,
                    state.isCaller,
                    state.callerAvatar,
                )
                val intent = Intent(activity, VideoCallActivity::class.java)
                // This putExtra overload takes a non-primitive object, so JoinVideoCallDto must be
                // Parcelable or Serializable.
                intent.putExtra("extra.call.dto", callDto)
                activity.startActivity(intent)
            }
            2 -> {
                // Nullable cast: a null emission means no ongoing call and hides the status view.
                val callWithLog = value as CallWithLogModel?
                if (callWithLog != null) {
                    Timber.d("getOngoingCallWithLogFlow ${callWithLog.log}")
                    // The status view is shown only when this activity is not itself a
                    // VideoCallActivity.
                    ViewUtils2.setVisible(activity.callStatusTextView, activity !is VideoCallActivity)
                    val call = callWithLog.call
                    // Captures this emission's call; each later emission replaces the listener, so
                    // a click opens the most recently emitted call.
                    activity.callStatusTextView.setOnClickListener { activity.openOngoingCall(call) }
                } else {
                    Timber.d("getOngoingCallWithLogFlow null")
                    ViewUtils2.setVisible(activity.callStatusTextView, false)
                }
            }
            3 -> {
                val show = value as Boolean
                // GONE rather than INVISIBLE, so the hidden loading view also gives up its layout
                // space.
                activity.loadingView.visibility = if (show) View.VISIBLE else View.GONE
            }
            else -> {
                val error = value as Throwable
                // A StartOrJoinCallException with one of three listed codes gets an error dialog;
                // other codes show its message, or a generic string when the message is null;
                // unlisted exception types also get the generic string.
                when (error) {
                    is NoInternetException -> AppUtils.showMessage(activity, activity.getString(2132017432))
                    is OngoingCallException -> AppUtils.showMessage(activity, activity.getString(2132017227))
                    is EndedCallException -> AppUtils.showMessage(activity, activity.getString(2132017275))
                    is StartOrJoinCallException -> when (error.errorCode) {
                        "403691" -> activity.showErrorDialog(activity.getString(2132017271), activity.getString(2132017270))
                        "403692" -> activity.showErrorDialog(activity.getString(2132017279), activity.getString(2132017278))
                        "403694" -> activity.showErrorDialog(activity.getString(2132017273), activity.getString(2132017272))
                        else -> AppUtils.showMessage(activity, error.message ?: activity.getString(2132017594))
                    }
                    else -> AppUtils.showMessage(activity, activity.getString(2132017594))
                }
                // After every error, fallbacks included, the message is cleared in the view
                // model's own scope rather than the activity's lifecycle scope.
                val viewModel = activity.getVideoCallViewModel()
                viewModel.viewModelScope.launch { viewModel.clearErrorMessage() }
            }
        }
    }

}
