/*
 * Gives video call screens a shared base. Every content view is wrapped in a loading layout whose
 * animation follows the view model's loading flag, and onCreate builds the camera and microphone
 * permission requester and launches collectors for session state, the ongoing call, call tokens,
 * loading and errors. A join cancels the previous join job, launches the new one on lifecycleScope
 * and then requests the permissions, so joins need onCreate to have run first. A new call token
 * opens VideoCallActivity, and a screen holding a call finishes once the ongoing call no longer
 * matches it. confirmJoinCall turns a join-while-in-call dialog into a suspending Result.
 */
package videocall

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.conversations.events.ConversationActionType
import app.model2.CallLogModel
import call.model.JoinVideoCallDto
import app.repository2.LoginStatusRepository
import app.repository2.AuthEvent
import app.repository2.LoggedIn
import app.repository2.LoggedOut
import app.repository2.SessionTimeoutState
import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.notifications2.ConnectivityMonitor
import app.notifications2.LocalAuthenticationManager
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallActivity
import nz.co.dravonia.app.databinding.ViewLoadingBinding
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.ui.lock.LockDialogActivity
import preferences.DeviceSettingsProvider
import files.FileStorage
import app.logging.AppLogger

abstract class VideoCallBaseActivity : InjectableActivity(0), CallJoiner {

    /**
     * Activity-scoped view model; JoinOngoingCallAction and findAndResumeOngoingCall reach it and
     * its callInteractor through internal access.
     */
    internal val videoCallViewModel: CallViewModel by viewModels()

    /**
     * Holds the latest join coroutine; each join cancels it first, so at most one join started
     * here keeps running.
     */
    private var callJob: Job? = null
    /**
     * Starts false; JoinOngoingCallAction suspends until it reads false before looking at the
     * ongoing call.
     */
    internal val joinInProgress = MutableStateFlow(false)

    @Inject
    lateinit var loginStatusRepo: LoginStatusRepository

    @Inject
    lateinit var deviceSettingsProvider: DeviceSettingsProvider

    @Inject
    lateinit var connectivityMonitor: ConnectivityMonitor

    @Inject
    lateinit var fileStorage: FileStorage

    @Inject
    lateinit var localAuthenticationManager: LocalAuthenticationManager

    /**
     * Assigned in onCreate; since it is lateinit, a join before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoCallPermissionRequester: PermissionRequester

    /**
     * Set by wrapInflatedLayout, so it exists only after setContentView; the loading collector
     * uses it once the screen is STARTED, so subclasses must set their content in onCreate.
     */
    lateinit var animationView: LottieAnimationView

    lateinit var titleText: TextView

    /**
     * Inflating with a null parent drops the layout root's XML layout params; the view then goes
     * through the one-argument overload so it is wrapped like any other.
     */
    final override fun setContentView(layoutResID: Int) {
        setContentView(layoutInflater.inflate(layoutResID, null))
    }

    override fun setContentView(view: View) {
        super.setContentView(wrapInflatedLayout(view))
    }

    /**
     * The given params apply to the wrapper root, not to the subclass view inside it.
     */
    final override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        super.setContentView(wrapInflatedLayout(view), params)
    }

    /**
     * The subclass view becomes a child of progressBar; each call inflates a new wrapper and
     * replaces titleText and animationView with its views.
     */
    private fun wrapInflatedLayout(view: View): FrameLayout {
        val binding = ViewLoadingBinding.inflate(layoutInflater, null, false)
        binding.progressBar.addView(view)
        titleText = binding.titleText
        animationView = binding.animationView
        return binding.root
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Any touch or key press extends the local authentication session.
        localAuthenticationManager.extendSession()
    }

    override fun joinCall(callId: String) {
        callJob?.cancel()
        callJob = lifecycleScope.launch {
            // The launched coroutine hands its own scope to JoinCallCoroutine, so cancelling
            // callJob cancels that work too.
            JoinCallCoroutine(callId, this@VideoCallBaseActivity)(this)
        }
        // The request runs right after the join is launched and does not wait for it; granting
        // only logs.
        videoCallPermissionRequester.requestPermissions()
    }

    /**
     * The conversation toolbar's join: reopens this conversation's ongoing call or starts one in it
     * (JoinOngoingCallAction takes the conversation id), the first commit's R8-merged menu provider
     * inlined this; like [joinCall] it replaces an earlier join and asks for the call permissions.
     */
    fun joinConversationCall(conversationId: String) {
        callJob?.cancel()
        callJob = lifecycleScope.launch {
            // The conversation id is passed as JoinOngoingCallAction's callId, which it matches
            // against the ongoing call's conversationId.
            JoinOngoingCallAction(this@VideoCallBaseActivity, conversationId)()
        }
        videoCallPermissionRequester.requestPermissions()
    }

    // Asks the user to confirm joining while another call is ongoing
    suspend fun confirmJoinCall(callId: String): Result<Unit> =
        suspendCancellableCoroutine<Result<Unit>> { continuation ->
            val handled = BooleanRef()
            // The handled flag makes sure the continuation is resumed only once: the first button
            // or dismiss that runs sets it, and any later callback is skipped, since resuming
            // twice would throw IllegalStateException.
            showAlertDialog(
                context = this,
                title = getString(R.string.ongoing_call_title),
                message = getString(R.string.ongoing_call_message),
                positiveButton = ActionItem(
                    getString(R.string.join_call),
                    {
                        handled.element = true
                        continuation.resume(Result.success(Unit))
                    }
                ),
                negativeButton = ActionItem(
                    getString(R.string.cancel),
                    {
                        if (!handled.element) {
                            handled.element = true
                            // Declining gives a failure wrapping CancellationException rather than
                            // throwing, so callers receive a Result and JoinOngoingCallAction
                            // simply skips startCall.
                            continuation.resume(Result.failure(CancellationException()))
                        }
                    }
                ),
                onDismissCallback = {
                    if (!handled.element) {
                        handled.element = true
                        continuation.resume(Result.failure(CancellationException()))
                    }
                },
                cancelable = false
            )
        }

    /**
     * Subclasses must call super.onCreate, or the permission requester and all the collectors
     * below are never set up.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is built in onCreate, so joinCall must not be called before it. Cancelling the
        // permission request finishes the activity.
        // PermissionRequester is Java: its arguments are positional (activity, fragment,
        // permissions, onRationale, onDenied, onGranted, onCancel).
        videoCallPermissionRequester = PermissionRequester(
            this,
            null,
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
            ),
            { showPermissionDeniedDialog(this, false) },
            { showPermissionDeniedDialog(this, true) },
            {
                // Granting only logs here; the join coroutine was already launched before the
                // request.
                AppLogger.log("onPermissionsGranted")
            },
            ::finish
        )

        // A session time-out opens the PIN lock over the screen (as the pending ViewEventHandler
        // does); any other state but an active sign-in (LoggedIn) closes the whole task. CREATED
        // keeps this watching while the screen is stopped.
        lifecycleScope.launch {
            loginStatusRepo.observeSessionState()
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collect { sessionState: AuthEvent? ->
                    AppLogger.log("sessionState: $sessionState")
                    // A null state matches neither is-check and falls to else, so it also closes
                    // the task.
                    when (sessionState) {
                        is LoggedIn -> {}
                        is LoggedOut -> if (sessionState.logoutReason is SessionTimeoutState) {
                            // The lock screen is started over this activity, which is not finished
                            // and stays beneath it.
                            startActivity(Intent(this@VideoCallBaseActivity, LockDialogActivity::class.java))
                        } else finishAffinity()
                        else -> {
                            finishAffinity()
                        }
                    }
                }
        }

        lifecycleScope.launch {
            // combine emits only after both flows have emitted once, then again on every change to
            // either.
            videoCallViewModel.callInteractor.getOngoingCallWithParticipantFlow()
                .combine(videoCallViewModel.callInteractor.inCallState) { ongoingCall: CallLogModel?,
                                                                          inCallState: Boolean ->
                    ongoingCall to inCallState
                }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { onGoingCallAndThereInCallState: Pair<CallLogModel?, Boolean> ->
                    val currentVideoCallId = videoCallViewModel.callId
                    val ongoingCall = onGoingCallAndThereInCallState.first
                    val ongoingCallId = ongoingCall?.callId
                    val inCallState = onGoingCallAndThereInCallState.second
                    AppLogger.log(
                        "joinChat ongoingCall $ongoingCall currentVideoCallId $currentVideoCallId " +
                                "ongoingCallId $ongoingCallId inCallState $inCallState"
                    )
                    val currentOngoingCall = onGoingCallAndThereInCallState.first
                    // A screen that holds a call (its view model has a call id) closes when there
                    // is no ongoing call, when it is not in call state, or when the ongoing call is
                    // another one; the other screens on this base hold none and stay.
                    if (currentVideoCallId != null && (currentOngoingCall == null || currentVideoCallId != ongoingCallId || !inCallState)) {
                        // For example, with view model callId "c1": ongoing "c1" and inCallState
                        // true keeps the screen; ongoing "c2", no ongoing call, or inCallState
                        // false finishes it.
                        finish()
                    }
                }
        }

        lifecycleScope.launch {
            // Null tokens are dropped, and a token with the same callId as the previous one does
            // not open the call screen again; a different callId does. CREATED lets this navigate
            // even while the screen is stopped.
            videoCallViewModel.callToken
                .filterNotNull()
                .distinctUntilChangedBy { token -> token.callId }
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collect { token ->
                    val intent = Intent(this@VideoCallBaseActivity, VideoCallActivity::class.java)
                    // The same extra key that JoinOngoingCallAction uses when it reopens an
                    // ongoing call.
                    intent.putExtra("extra.call.id", token.callId)
                    // The joined call's token goes with it, as the first commit's navigateToVideoCall
                    // (pending videocall/ViewEventHandler) hands it: the call service joins the session with it.
                    intent.putExtra("extra.call.dto", JoinVideoCallDto(token.conversationId, token.callId, token.sessionName, token.token, token.participantId, token.isCreatedByMyself, token.currentUserKey))
                    startActivity(intent)
                }
        }

        lifecycleScope.launch {
            videoCallViewModel.loading
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { isLoading ->
                    if (isLoading) {
                        // The loader animation plays while loading, and the video call animation
                        // plays otherwise.
                        animationView.setAnimation(R.raw.loader)
                    } else {
                        animationView.setAnimation(R.raw.video_call_anim)
                    }
                }
        }

        lifecycleScope.launch {
            videoCallViewModel.errors
                .filterNotNull()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { callError ->
                    val message = callError.message ?: callError.toString()
                    showMessageDialog(this@VideoCallBaseActivity, null, message)
                }
        }
    }

    final override fun getBusRegistration(): ConversationActionType = ConversationActionType.CREATE_DESTROY

    companion object {

        /**
         * When isPermanent is true, the positive button reads Settings and opens the app settings;
         * otherwise it reads OK and does nothing more. Cancel finishes the activity in both cases.
         */
        private fun showPermissionDeniedDialog(activity: VideoCallBaseActivity, isPermanent: Boolean) {
            showAlertDialog(
                context = activity,
                title = activity.getString(R.string.permissions_needed),
                message = activity.getString(R.string.video_call_permissions_required),
                positiveButton = ActionItem(
                    activity.getString(if (isPermanent) R.string.settings else R.string.ok),
                    {
                        if (isPermanent) {
                            activity.videoCallPermissionRequester.openAppSettings()
                        }
                    }
                ),
                negativeButton = ActionItem(
                    activity.getString(R.string.cancel),
                    {
                        activity.finish()
                    }
                ),
                cancelable = false
            )
        }

        /**
         * A one-button dialog whose title may be null; the button and dismissal run nothing.
         */
        private fun showMessageDialog(activity: VideoCallBaseActivity, title: String?, message: String) {
            showAlertDialog(
                context = activity,
                title = title,
                message = message,
                positiveButton = ActionItem(
                    activity.getString(R.string.ok),
                    {}
                ),
                onDismissCallback = {}
            )
        }

        private fun launchAction(activity: VideoCallBaseActivity, action: () -> Unit) {
            activity.lifecycleScope.launch {
                action()
            }
        }

        /**
         * Only a non-null ongoing call log leads to the confirmation dialog, and its Result is
         * passed back after being logged; with no ongoing call log it returns success without
         * asking.
         */
        internal suspend fun findAndResumeOngoingCall(activity: VideoCallBaseActivity): Result<Unit> {
            val ongoingCallWithParticipant = activity.videoCallViewModel.callInteractor.getOngoingCallLog()
            if (ongoingCallWithParticipant != null) {
                AppLogger.log("getOngoingCall $ongoingCallWithParticipant")
                return activity.confirmJoinCall(ongoingCallWithParticipant.callId)
                    .onSuccess { AppLogger.log("onSuccess") }
                    .onFailure { error -> AppLogger.log("onFailure $error") }
            }
            return Result.success(Unit)
        }
    }

}
