/*
 * Rings for incoming video calls. Each start command carries call ids, which are looked up through
 * the call interactor. The newest call that is not already ongoing becomes ringingCall, gets a
 * foreground notification and starts the ringtone. ringingCall is the state every start shares, so
 * while it is set, later starts keep the current call ringing instead of switching. The stop
 * broadcasts and a start with nothing to ring go through stopRinging, which enters the foreground
 * if needed, clears state and calls stopSelf. onDestroy, reached that way or through the
 * companion's stop, releases the player and unregisters the receiver.
 */
package nz.co.dravonia.app.clean.presentation.videocall

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.auth2.ConversationInteractor
import app.auth2.SyncListener
import app.videocall.support.InjectedServiceBase
import data.CallInteractorImpl
import app.notifications3.VideoCallNotificationBuilder
import app.storage.CallInteractor
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import app.model2.VideoCallModel
import nz.co.dravonia.app.R
import files.FileStorage

/**
 * Foreground service that rings for one incoming call at a time. It stops when it receives either
 * stop broadcast, or a start with no call ids or no call to ring while nothing rings.
 */
class InboundVideoCallService() : InjectedServiceBase(0) {

    @Inject
    lateinit var callInteractor: CallInteractor

    @Inject
    lateinit var fileStorage: FileStorage

    @Inject
    lateinit var audioFocusHelper: SyncListener

    @Inject
    lateinit var videoCallRepository: ConversationInteractor

    @Inject
    lateinit var videoCallNotificationManager: VideoCallNotificationBuilder

    /**
     * Created on first use, so if no call ever rang, the stop and release in onDestroy create the
     * player first.
     */
    private val mediaPlayer: MediaPlayer by lazy { MediaPlayer.create(this, R.raw.ringtone) }

    companion object {

        /**
         * The ringing and loading notifications share this id, so either startForeground call
         * replaces the other in place.
         */
        private const val NOTIFICATION_ID = 103

        /** Stops the incoming-call service (ringing and its notification), e.g. on sign-out. */
        fun stop(context: android.content.Context) {
            context.stopService(android.content.Intent(context, InboundVideoCallService::class.java))
        }
    }

    /**
     * Set by both foreground paths; stopRinging checks it so startForeground has been called
     * before stopSelf.
     */
    private var isForeground = false

    /**
     * Both actions added in onCreate lead to the same stopRinging.
     */
    private val stopRingingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            stopRinging()
        }
    }

    override fun onCreate() {
        Timber.d("onCreate")
        super.onCreate()

        val filter = IntentFilter()
        filter.addAction("action.stop.ringing")
        filter.addAction("action.force.stop.ringing")

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
        ContextCompat.registerReceiver(this, stopRingingReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        Timber.d("onDestroy")

        ringingJob?.cancel()

        stopAlerts()
        // The player is released only after stopAlerts has stopped it.
        mediaPlayer.release()

        unregisterReceiver(stopRingingReceiver)

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        super.onStartCommand(intent, flags, startId)

        // An empty list becomes null, so it takes the no-ids branch below.
        val callIds = intent?.extras?.getStringArrayList("extra.call.ids")?.takeIf { it.isNotEmpty() }

        if (callIds != null) {
            Timber.d("onStartCommand: callIds: ${callIds.joinToString(",")}")
            val calls = ArrayList<VideoCallModel>()
            // The lookups run asynchronously while the method returns at once. Ids with no stored
            // call are dropped by mapNotNull.
            lifecycleScope.launch {
                calls.addAll(callIds.mapNotNull { callInteractor.getVideoCall(it) })

                val call = playRingingForEarliestCall(calls)

                if (call != null) {
                    ringingCall = call
                    startForegroundNotification(call)
                    mediaPlayer.start()
                } else {
                    // Example: call A rings and a start arrives with ids [A]. The helper returns
                    // null because ringingCall is set, so A's notification is posted again and
                    // ringing goes on.
                    ringingCall?.let { startForegroundNotification(it) } ?: stopRinging()
                }
            }
            // If the process is killed, the system redelivers this intent and the ids are
            // processed again.
            return START_REDELIVER_INTENT
        }

        if (ringingCall == null) {
            stopRinging()
            Timber.d("stopRinging_2, no callIds passed in")
        } else {
            Timber.d("2. ignore but not to stopRinging as playing for the previous call")
        }

        return START_REDELIVER_INTENT
    }

    /**
     * Returns the most recent call if it should start ringing, or null otherwise.
     */
    private suspend fun playRingingForEarliestCall(list: List<VideoCallModel>): VideoCallModel? {
        // While a call rings, no other call can replace it.
        if (ringingCall != null) {
            Timber.d("Existing call ringing")
            return null
        }

        // This picks the largest createdOn, which is the newest call. An empty list returns null.
        val call = list.maxByOrNull { it.createdOn }
        if (call == null) {
            Timber.d("No calls in progress")
            return null
        }

        val callId = call.id
        // A call the user is already in is never rung again.
        val ongoingCall = callInteractor.getOngoingCallWithParticipant()?.videoCallModel

        if (callId == ongoingCall?.id) {
            Timber.d("ignore playing bcoz the call in ongoing")
        } else {
            // This is checked again after the suspending lookup because another start's coroutine
            // may have set ringingCall in the meantime.
            if (call.id != ringingCall?.id) {
                return call
            }
            Timber.d("ignore playing bcoz already play for ${ringingCall?.id}")
        }
        return null
    }

    private var ringingCall: VideoCallModel? = null

    /**
     * Shows the notification of the ringing call in the foreground.
     */
    private suspend fun startForegroundNotification(call: VideoCallModel) {
        val notification = videoCallNotificationManager.buildNotification(this, call)
        startForeground(NOTIFICATION_ID, notification)
        isForeground = true
    }

    private fun stopAlerts() {
        // Vibrator failures are swallowed so that mediaPlayer.stop still runs.
        try {
            (getSystemService(VIBRATOR_SERVICE) as? Vibrator)?.let { vibrator ->
                if (vibrator.hasVibrator()) {
                    vibrator.cancel()
                }
            }
        } catch (ex: Exception) {
        }

        mediaPlayer.stop()
    }

    private var ringingJob: Job? = null

    private var timeoutJob: Job? = null

    /**
     * The order matters: enter the foreground first, then clear ringingCall so that later starts
     * can ring again, then silence and stopSelf.
     */
    fun stopRinging() {
        if (!isForeground) {
            startForegroundWithLoading()
        }
        ringingCall = null
        (callInteractor as CallInteractorImpl).lastKidId = null
        stopAlerts()
        Timber.d("stopRinging")
        stopSelf()
        Timber.d("stopSelf")
    }

    private fun startForegroundWithLoading() {
        /**
         * Shows a progress notification in the foreground.
         */
        val channelId = videoCallNotificationManager.ringtoneManager.buildChannelId("Inbound video call notifications")
        val channelManager = videoCallNotificationManager.notificationManager
        // The channel must exist before the builder posts to channelId.
        channelManager.createFcmChannel(channelId, "Inbound video call notifications", true, true)
        val defaultSoundResId = channelManager.getNotificationColor()

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        // Zero max and zero progress with indeterminate true draw a spinning bar without a value.
        notificationBuilder.setProgress(0, 0, true)
        notificationBuilder.setSmallIcon(R.drawable.ic_call_low)
        notificationBuilder.setAutoCancel(false)
        notificationBuilder.setOngoing(false)
        notificationBuilder.setCategory(Notification.CATEGORY_PROGRESS)
        notificationBuilder.setPriority(0)
        notificationBuilder.setColor(defaultSoundResId)
        // The notification is silent so that it doesn't make a sound after the ringtone has been
        // stopped.
        notificationBuilder.setSilent(true)
        val notification = notificationBuilder.build()
        startForeground(NOTIFICATION_ID, notification)
        isForeground = true
        Timber.d("startForegroundWithLoading")
    }
}
