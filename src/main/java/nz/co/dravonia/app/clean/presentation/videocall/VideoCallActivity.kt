/*
 * Runs a video call screen. onCreate reads a call DTO or a bare call id from the intent, loads the
 * call in the view model, starts and binds VideoCallService with that DTO, and renders
 * VideoCallContent. Coroutines tied to the lifecycle refresh the service notification, feed the
 * session's participants into the view model's user list, and open VideoCallEndedActivity and run
 * the teardown once the state reports the call ended. Back presses and a missing call id both lead
 * to a confirm dialog. The dialog reads serviceBound, which the connection callbacks keep, to
 * decide whether to finish at once. The session timer is stopped on each resume and rescheduled in
 * onDestroy.
 */
package nz.co.dravonia.app.clean.presentation.videocall

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Configuration
import android.graphics.Rect
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.util.Rational
import android.view.Display
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.conversation4.ActivityInjector
import app.videocall.support.VideoCallBinder
import app.videocall.support.VideoCallContent
import app.videocall.support.VideoCallTeardownCoroutine
import app.permissions.CallPreferences
import dagger.hilt.android.AndroidEntryPoint
import call.model.JoinVideoCallDto
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.membership.CallParticipantsState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import nz.co.dravonia.app.R
import nz.co.dravonia.app.databinding.ActivityVideoCallBinding
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.infrastructure.utils.supportsPictureInPicture
import app.profile.sync.SessionManager
import app.profile.sync.SessionTimeoutManager
import us.zoom.sdk.ZoomVideoSDK
import app.videocall.VideoCallViewModel
import app.session2.ZoomSessionManager

@AndroidEntryPoint
class VideoCallActivity : ActivityInjector(6) {

    companion object {
        /**
         * Added to the window in onCreate, so the screen stays on while this window is shown.
         */
        private const val DEFAULT_FLAGS =
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
    }

    /**
     * Assigned in onCreate before anything reads it; enterPictureInPicture checks isInitialized
     * because it can run from onUserLeaveHint.
     */
    lateinit var binding: ActivityVideoCallBinding

    @Inject
    lateinit var clientSession: CallPreferences

    internal val viewModel: VideoCallViewModel by viewModels()

    private var display: Display? = null

    val counter = MutableStateFlow(0)

    /**
     * Set from the binder on connect and not cleared on disconnect, so only serviceBound shows
     * that the connection dropped.
     */
    internal var videoCallService: VideoCallService? = null
    internal var serviceBound = false
    /**
     * Passed to bindService in onCreate; the cast requires the service to return a
     * VideoCallBinder, otherwise onServiceConnected throws ClassCastException.
     */
    internal val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as VideoCallBinder
            videoCallService = binder.service
            serviceBound = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            serviceBound = false
        }
    }

    // Create a Camera Availability Callback
    private val cameraAvailabilityCallback = object : CameraManager.AvailabilityCallback() {
        // CameraManager calls this once per camera id, so a device with several cameras can show
        // several toasts for one change.
        override fun onCameraUnavailable(cameraId: String) {
            // Handle camera being used by another app
            Toast.makeText(this@VideoCallActivity, "Camera is currently in use by another app.", Toast.LENGTH_LONG).show()
        }

        override fun onCameraAvailable(cameraId: String) {
            Toast.makeText(this@VideoCallActivity, "Camera is available.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Lazy, so the system service is first fetched when onCreate registers the availability
     * callback.
     */
    private val cameraManager: CameraManager by lazy {
        getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.log("onCreate")

        window.addFlags(DEFAULT_FLAGS)
        // Kept for onResume, which reads its rotation; getDisplay is used from R on, the
        // deprecated defaultDisplay before.
        display =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                getDisplay()
            } else {
                val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay
            }

        // Back never finishes directly; the confirm dialog decides whether the screen leaves the
        // call or just closes.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showConfirmDialog(this@VideoCallActivity)
                }
            }
        )

        // Define extras and handle unmarshalling manually
        val extras = intent
        val callDto = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            extras.getParcelableExtra("extra.call.dto", JoinVideoCallDto::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras.getParcelableExtra<JoinVideoCallDto>("extra.call.dto")
        }
        // The DTO's call id wins; the plain "extra.call.id" string is used only when the DTO or
        // its callId is null, and if both are missing the else branch shows the dialog.
        val callId = callDto?.callId ?: extras.getStringExtra("extra.call.id")

        // Must run before the callId block, which sets content on binding.composeViewContainer.
        ActivityVideoCallBinding.inflate(layoutInflater).run {
            setContentView(root)
            binding = this
        }

        callId?.let { newCallId ->
            viewModel.callId = newCallId
            // Launched in viewModelScope, so the load is tied to the view model's scope rather
            // than to this activity's lifecycleScope.
            viewModel.viewModelScope.launch {
                viewModel.loadCall(newCallId)
            }

            AppLogger.log("startVideoCallService")
            // One intent serves both start and bind, carrying the DTO, which is null when the
            // screen was opened with only a call id; binding is skipped if a connection is already
            // up.
            Intent(this, VideoCallService::class.java).also { intent ->
                intent.putExtra("extra.call.dto", callDto)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent)
                } else {
                    startService(intent)
                }
                if (!serviceBound) {
                    bindService(intent, serviceConnection, BIND_AUTO_CREATE)
                }
            }

            binding.composeViewContainer.setContent {
                VideoCallContent(activity = this@VideoCallActivity)
            }
            // Only non-null, changed values reach the collector, and videoCallService stays null
            // until the bind completes, so emissions before that refresh nothing.
            // repeatOnLifecycle restarts collection on each return to STARTED.
            val showFromHomeFlow = viewModel.showFromHome1.filterNotNull().distinctUntilChanged()
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showFromHomeFlow.collect {
                        videoCallService?.setupNotification()
                    }
                }
            }

            // Closes the screen as soon as the call state reports the call ended: the ended screen
            // of the call's conversation opens, and the first commit's teardown leaves the call
            // through the service (which leaves it on the backend and stops), unbinds and finishes.
            lifecycleScope.launch {
                // Not inside repeatOnLifecycle, so the wait holds from onCreate until the call
                // ends or lifecycleScope is cancelled in onDestroy.
                viewModel.state.first { it.isCallEnded }
                // With no conversation id, the ended screen is skipped but the teardown still
                // runs; endedOnLoad is sent as "extra.is.call.ended".
                viewModel.conversationId?.let {
                    startActivity(Intent(this@VideoCallActivity, VideoCallEndedActivity::class.java)
                        .putExtra("extra.conversation.id", it).putExtra("extra.is.call.ended", viewModel.endedOnLoad))
                }
                VideoCallTeardownCoroutine(this@VideoCallActivity).run()
            }
            // The session's users, named from the call's participants and its conversation, are the
            // participants the screen shows (the view model's merge and list, which nothing called).
            // Opened with the call id alone, the conversation is the loaded call's.
            lifecycleScope.launch {
                // Both casts require the gateway to be a ZoomSessionManager whose participants
                // flow emits lists of CallParticipantsState. Otherwise this throws at collection
                // time.
                @Suppress("UNCHECKED_CAST")
                ((viewModel.videoCallGateway as ZoomSessionManager).participants as StateFlow<List<CallParticipantsState>>)
                    .collect { users ->
                        val conversationId = callDto?.conversationId
                            ?: viewModel.conversationId
                            ?: run { viewModel.loadCall(newCallId); viewModel.conversationId }
                            ?: return@collect
                        // A list for which no conversation id can be found is dropped; the
                        // fallback loadCall inside the collector suspends it, so later lists wait
                        // until that load finishes.
                        viewModel.updateUserList(viewModel.mergeParticipants(conversationId, users))
                    }
            }
        } ?: run {
            // Without a call id no service is bound, so whether the dialog is confirmed or
            // cancelled, its dismiss callback finishes the screen.
            showConfirmDialog(this)
        }

        (viewModel.videoCallGateway as ZoomSessionManager).initializeSdk()
        // Paired with setVideoCallScreenVisible(false) in onDestroy.
        viewModel.setVideoCallScreenVisible(true)

        // Pads the root by the system bar insets and returns them unconsumed, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Register the availability callback
        cameraManager.registerAvailabilityCallback(cameraAvailabilityCallback, null)
    }

    /**
     * Both casts require clientSession to be a SessionManager whose sessionTimer is a
     * SessionTimeoutManager. If either cast fails, onDestroy throws before the screen is marked
     * hidden.
     */
    override fun onDestroy() {
        super.onDestroy()

        AppLogger.log("onDestroy")
        // restart the timeout manager
        val sessionTimeoutManager =
            (clientSession as SessionManager).sessionTimer as SessionTimeoutManager
        AppLogger.log("Starting timeout manager")
        sessionTimeoutManager.scheduleAlarm()
        viewModel.setVideoCallScreenVisible(false)

        // Don't forget to unregister the callback when the activity is destroyed
        cameraManager.unregisterAvailabilityCallback(cameraAvailabilityCallback)
    }

    /**
     * Re-reads rotation on every resume, so the local video is rotated again after the device
     * turns; a null display sends 0.
     */
    override fun onResume() {
        super.onResume()
        val rotation = display?.rotation ?: 0
        AppLogger.log("setupVideoConfig")
        ZoomVideoSDK.getInstance().videoHelper.rotateMyVideo(rotation)
        (clientSession as SessionManager).stop()
    }

    /**
     * A change arriving while the activity is only CREATED, that is stopped, finishes it. A change
     * while STARTED copies the PiP flag into both the view model state and the service. In RESUMED
     * or any other state nothing happens.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppLogger.log("onPictureInPictureModeChanged")
            when (lifecycle.currentState) {
                Lifecycle.State.CREATED -> {
                    finish()
                }

                Lifecycle.State.STARTED -> {
                    viewModel.state.update {
                        it.copy(isInPipMode = isInPictureInPictureMode)
                    }
                    videoCallService?.isInPipMode = isInPictureInPictureMode
                }

                else -> {
                }
            }
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        }
    }

    /**
     * Replaces the base class's interaction handling with nothing; the lint suppression covers the
     * omitted super call.
     */
    @SuppressLint("MissingSuperCall")
    override fun onUserInteraction() {
        // Intentionally left empty
    }

    override fun onUserLeaveHint() {
        AppLogger.log("onUserLeaveHint")
        super.onUserLeaveHint()
        // Leaving the app either enters picture-in-picture or, when any gate fails, finishes the
        // screen.
        enterPictureInPicture()
    }

    /**
     * Confirming leaves the call; on a call the teardown then finishes the screen once the call is
     * left. Cancelling the dialog finishes the screen without calling leaveCall.
     */
    private fun showConfirmDialog(activity: VideoCallActivity) {
        val messageText = activity.getString(R.string.video_call_end_confirmation)
        val confirmDialogOption = activity.getString(R.string.video_call_confirm_leave)
        // Tells the dismiss callback whether the dismissal came from the confirm button or from
        // cancelling.
        var leaving = false
        showAlertDialog(
            activity,
            message = messageText,
            positiveButton = ActionItem(confirmDialogOption) {
                leaving = true
                // If confirmed with no bound service, the dismiss callback still finishes at once,
                // because no teardown through the service will.
                leaveCall(activity)
            },
            onDismissCallback = {
                if (!leaving || !activity.serviceBound) activity.finish()
            }
        )
    }

    /**
     * Three gates finish the screen: no PiP support, no AppOpsManager, or an app op mode other
     * than MODE_ALLOWED. A missing binding returns without finishing.
     */
    internal fun enterPictureInPicture() {
        if (!this@VideoCallActivity.supportsPictureInPicture()) {
            finish()
            return
        }
        val appOpsManager: AppOpsManager =
            getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager ?: run {
                finish()
                return
            }
        // unsafeCheckOpNoThrow exists from Q; earlier levels use the deprecated checkOpNoThrow
        // with the same op, uid and package.
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOpsManager.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(), packageName
            )
        } else {
            @Suppress("DEPRECATION")
            appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(), packageName
            )
        }
        if (mode != AppOpsManager.MODE_ALLOWED) {
            finish()
            return
        }
        // binding is set in onCreate. Without it there is no view to size the window from.
        if (!::binding.isInitialized) return
        val visibleRect = Rect()
        binding.composeViewContainer.getGlobalVisibleRect(visibleRect)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The aspect ratio is the compose container's visible size, so a 1080 by 1920 rect
            // gives Rational(1080, 1920) and the rect doubles as the source hint for the
            // transition.
            val pipBuilder = PictureInPictureParams.Builder()
                .setAspectRatio(Rational(visibleRect.width(), visibleRect.height()))
                .setSourceRectHint(visibleRect)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From S, the system can also enter PiP by itself when the user leaves, without
                // waiting for onUserLeaveHint.
                pipBuilder.setAutoEnterEnabled(true)
            }
            val pictureInPictureParams = pipBuilder.build()
            if (!this@VideoCallActivity.supportsPictureInPicture()) return
            enterPictureInPictureMode(pictureInPictureParams)
            return
        }
        // Below O the parameterless call is used, and only when supportsPictureInPicture allows
        // it.
        if (this@VideoCallActivity.supportsPictureInPicture()) {
            @Suppress("DEPRECATION")
            enterPictureInPictureMode()
        }
    }

    internal fun leaveCall(activity: VideoCallActivity) {
        AppLogger.log("leaveCall")
        // Runs in lifecycleScope, so the leave is cancelled if the activity is destroyed before
        // viewModel.leaveCall returns.
        activity.lifecycleScope.launch {
            activity.viewModel.leaveCall()
        }
    }
}
