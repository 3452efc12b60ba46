/*
 * Runs a video call as an Android service. Intents with a command extra either leave the call or
 * stop the dial tone. Intents carrying a call DTO are handed to joinVideoCall on the service's
 * lifecycle scope. currentCall holds the joined call and is read by setupNotification and by the
 * leave path. Leaving goes through leaveCallAndStop, then leaveCallAndReset, then stopSelf, and
 * onDestroy puts the audio manager back to normal mode.
 */
package nz.co.dravonia.app.clean.presentation.videocall

import logging.AppLogger
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import androidx.lifecycle.lifecycleScope
import app.audio2.AudioDeviceFinder
import app.model2.CallState
import app.model2.VideoCallModel
import app.videocall.support.InjectedServiceBase
import app.videocall.support.VideoCallBinder
import app.videocall.support.VideoCallServiceAction
import app.videocall.support.joinVideoCall
import call.model.JoinVideoCallDto
import app.membership.MembershipState
import app.membership.ParticipantRepository
import app.storage.CallInteractor
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import app.notifications3.VideoCallNotificationBuilder
import app.auth2.SyncListener
import app.auth2.ConversationInteractor
import nz.co.dravonia.app.R
import app.device.error.CallRepository
import us.zoom.sdk.ZoomVideoSDK
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import app.notifications3.conversationNotificationTitle

class VideoCallService : InjectedServiceBase(1) {
    /**
     * The same binder instance is returned for every bind.
     */
    private val binder = VideoCallBinder(this)

    /**
     * Created on first use from the raw dial tone resource. StopDialTone stops it, and onDestroy
     * stops and releases it.
     */
    internal val dialTonePlayer: MediaPlayer by lazy { MediaPlayer.create(this, R.raw.dial_tone) }

    @Inject
    lateinit var callInteractor: CallInteractor

    @Inject
    lateinit var callRepository: CallRepository

    @Inject
    lateinit var sessionManager: ConversationInteractor

    @Inject
    lateinit var videoCallGateway: ParticipantRepository

    @Inject
    lateinit var audioDeviceGateway: AudioDeviceFinder

    @Inject
    lateinit var notifier: SyncListener

    /**
     * Cancelled and cleared by leaveCallAndStop before the session is left.
     */
    private var initJob: Job? = null
    private var pendingJob: Job? = null

    @Inject
    lateinit var videoCallNotificationManager: VideoCallNotificationBuilder

    /**
     * Null means there is no call. In that case setupNotification returns at once and StopDialTone
     * stops the whole service.
     */
    internal var currentCall: JoinVideoCallDto? = null
    internal var pendingNotification: VideoCallModel? = null

    var isBound = false

    /** Whether the bound call screen is in picture-in-picture (VideoCallActivity keeps it current). */
    var isInPipMode = false
    private var restartAllowed: Boolean = true

    override fun onCreate() {
        AppLogger.log("onCreate")
        super.onCreate()
        initJob = lifecycleScope.launch {}
        // Puts audio into communication mode for the lifetime of the service; onDestroy restores
        // MODE_NORMAL.
        audioDeviceGateway.getAudioManager().mode = AudioManager.MODE_IN_COMMUNICATION
        lifecycleScope.launch {}
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        AppLogger.log("onStartCommand")

        // Uses the typed getSerializableExtra overload from API 33 (TIRAMISU) up and a safe cast
        // below that. A missing extra, or one of another type, gives null.
        val serviceCommand = intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra("extra.command", VideoCallServiceAction::class.java)
            else
                @Suppress("DEPRECATION")
                (intent.getSerializableExtra("extra.command") as? VideoCallServiceAction)
        }

        // A null intent stops the service, a command is dispatched, and anything else is treated
        // as a join request.
        if (intent == null) stopSelf()
        else if (serviceCommand != null) when (serviceCommand) {
            VideoCallServiceAction.StopService -> lifecycleScope.launch { leaveCallAndStop(false, false) }
            // Without a current call nothing keeps the service alive, so it stops. Otherwise only
            // the tone is stopped.
            VideoCallServiceAction.StopDialTone -> if (currentCall == null) stopSelf() else dialTonePlayer.stop()
            else -> Unit
        }
        else {
            // The typed getParcelableExtra overload is chosen only above API 33, one level later
            // than the command extra above.
            val callDto = if (Build.VERSION.SDK_INT > 33) intent.getParcelableExtra(
                "extra.call.dto", JoinVideoCallDto::class.java
            )
            else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<JoinVideoCallDto>("extra.call.dto")
            }

            lifecycleScope.launch {
                if (callDto == null) {
                    // stopSelf(startId) only stops the service if no newer start request has
                    // arrived since this one.
                    stopSelf(startId)
                    return@launch
                }
                joinVideoCall(callDto, startId, this@VideoCallService)
            }
        }
        // The system will not recreate the service on its own after killing it.
        return START_NOT_STICKY
    }

    /**
     * Shows the ongoing-call notification of the current call and keeps the service in the
     * foreground with it (id 102, the one onTaskRemoved cancels): the conversation's title, or the
     * generic "video call" text, over the default body; tapping it opens the call screen again
     * through VideoCallIntegrationActivity. This is the notification the first commit's
     * joinVideoCall (app/videocall/support/JoinVideoCall.kt) posts. VideoCallActivity calls it
     * again when the call screen moves into or out of picture-in-picture. Without a current call
     * there is nothing to show.
     */
    fun setupNotification() {
        val callDto = currentCall ?: return
        lifecycleScope.launch {
            val conversation = sessionManager.fetchUser(callDto.conversationId)
            val title = conversation?.let { conversationNotificationTitle(it) }
                ?: getString(R.string.video_call)
            val intent = Intent(applicationContext, VideoCallIntegrationActivity::class.java)
            intent.putExtra("extra.call.dto", callDto)
            intent.putExtra("extra.nav.conversation", false)
            // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, so the
            // extras always hold the current DTO. An explicit mutability flag is required from
            // Android 12.
            val pendingIntent = PendingIntent.getActivity(
                applicationContext,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT,
            )
            val channelName = "Video call notifications"
            // The channel id is derived from the channel name by the ringtone manager.
            val channelId = videoCallNotificationManager.ringtoneManager.buildChannelId(channelName)
            val appNotificationManager = videoCallNotificationManager.notificationManager
            appNotificationManager.createFcmChannel(channelId, channelName, false, true)
            val notification = NotificationCompat.Builder(applicationContext, channelId)
                .setContentTitle(title)
                .setContentText(getString(R.string.push_default_body))
                .setSmallIcon(R.drawable.icon_notification_small)
                .setContentIntent(pendingIntent)
                .setAutoCancel(false)
                .setOngoing(true)
                .setSilent(true)
                .setColor(appNotificationManager.getNotificationColor())
                .build()
            // Reusing id 102 replaces the earlier notification, so repeated calls update it rather
            // than stacking.
            startForeground(102, notification)
        }
    }

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    /**
     * Runs when the app's task is removed from recents. It cancels the ongoing notification and
     * leaves the call as a user action (isFromSystem false).
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        AppLogger.log("service onTaskRemoved:$rootIntent")
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(102)
        lifecycleScope.launch { leaveCallAndStop(false, false) }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleScope.launch {}
        currentCall = null
        pendingNotification = null
        dialTonePlayer.stop()
        dialTonePlayer.release()
        // Frees the participant repository's resources. leaveCallAndReset may already have done
        // this on its early return.
        videoCallGateway.release()
        audioDeviceGateway.getAudioManager().mode = AudioManager.MODE_NORMAL
        audioDeviceGateway.availableDevices = emptyList<AudioDeviceInfo>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            // Drops any communication device set for the call. This API exists only from Android
            // 12 (S).
            audioDeviceGateway.getAudioManager().clearCommunicationDevice()
        AppLogger.log("service onDestroy isInSession= ${ZoomVideoSDK.getInstance().isInSession}")
    }

    /**
     * isFromSystem true skips callInteractor.leaveVideoCall, and keepRestart true makes
     * restartAllowed false. For example, StopService and onTaskRemoved both pass false, false, so
     * restartAllowed becomes true and the interactor is told when both ids are set.
     */
    suspend fun leaveCallAndStop(isFromSystem: Boolean, keepRestart: Boolean) {
        val callId = currentCall?.callId
        val participantId = currentCall?.participantId

        restartAllowed = !keepRestart
        AppLogger.log("leaveCallAndStop isFromSystem = $isFromSystem id = $callId participantId = $participantId")

        // The interactor is only told when both the callId and the participantId are known.
        if (!isFromSystem && callId != null && participantId != null)
            callInteractor.leaveVideoCall(callId, participantId)

        initJob?.cancel()
        initJob = null

        leaveCallAndReset()
        // Stopping only after the session is left lets onDestroy release the player and audio
        // state afterwards.
        stopSelf()

    }

    private suspend fun leaveCallAndReset() {
        // first() reads the current state, suspending until one is emitted.
        Timber.d("leaveCall getSessionStatus " + videoCallGateway.callState.first())
        videoCallGateway.leaveSession()
        val activeStatuses = listOf(MembershipState.CREATED, MembershipState.JOINED)
        // If the state after leaveSession is neither CREATED nor JOINED, there is no session to
        // wait for. The repository is released and the call status is left untouched. For example,
        // a state that is already LEFT returns here without updateCallStatus.
        if (!activeStatuses.contains(videoCallGateway.callState.first())) {
            videoCallGateway.release()
            return
        }

        // Wait until the session has actually been left before marking the call as ended
        val sessionStatus = videoCallGateway.callState.first { it == MembershipState.LEFT }
        AppLogger.log("sessionStatus = $sessionStatus")
        // currentCall is still set at this point because only onDestroy clears it, and onDestroy
        // runs after the stopSelf that follows this method.
        val callId = currentCall?.callId
        if (callId != null)
            callInteractor.updateCallStatus(callId, CallState.ONGOING, CallState.ENDED)
    }
}
