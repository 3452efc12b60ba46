/*
 * Decides which incoming call should ring and starts it. After the do-not-disturb check, it checks
 * every call id concurrently against the in-progress list and asks the service for the earliest
 * call. It then marks that call as both the ringing and the current call, plays or vibrates, and
 * restarts the service's timeout and observer jobs for it.
 */
package app.videocall.support

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.lifecycle.lifecycleScope
import app.model2.VideoCallModel
import app.interactor.CallInteractorImpl
import app.utils.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import nz.co.dravonia.app.clean.presentation.videocall.InboundVideoCallService
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallService
import nz.co.dravonia.app.infrastructure.utils.AppUtils

/**
 * Starts ringing for the earliest in-progress call of [service], unless do-not-disturb is enabled.
 */
class InboundRingingCoroutine(
    private val service: InboundVideoCallService,
    private val callIds: java.util.ArrayList<String>,
    private val remoteInProgressCalls: List<VideoCallModel>,
) {
    suspend fun run(scope: CoroutineScope) {
        // With do-not-disturb on, ringing stops and nothing else runs.
        if (service.userInfoInteractor.isDoNotDisturbEnabled()) {
            service.stopRinging()
            AppLogger.log("stopRinging_0, ignore playback as dnd")
            return
        }

        // Runs a check for every call id concurrently and waits for all of them
        callIds.map { callId ->
            scope.async {
                // If any check throws, awaitAll rethrows and every ringing step below is skipped.
                RemoteCallCheckCoroutine(service, callId, remoteInProgressCalls).run()
            }
        }.awaitAll()

        AppLogger.log("remoteInProgressCalls = ${remoteInProgressCalls.joinToString { "${it.id}" }}")

        val callThatPlays = service.playRingingForEarliestCall(remoteInProgressCalls)

        // With no call to play, ringing stops only if nothing is ringing yet, so a call that is
        // already ringing keeps playing.
        if (callThatPlays == null) {
            if (service.ringingCall == null) {
                service.stopRinging()
                AppLogger.log("stopRinging_1, ignore playing ringtone")
            } else {
                AppLogger.log("1. ignore but not to stopRinging as playing for the previous call")
            }
            return
        }

        service.startForegroundNotification(callThatPlays)

        (service.callInteractor as CallInteractorImpl).currentCallId = callThatPlays.id

        // Set before the observer job below, which reads it back.
        service.ringingCall = callThatPlays
        Intent(service, VideoCallService::class.java).run {
            putExtra("extra.command", Command.StopDialTone)
            service.startService(this)
        }

        AppLogger.log("startPlayback")

        try {
            val audioManager = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Vibrate mode only vibrates; otherwise the ringtone starts unless the player is
            // already playing, so a repeat run does not restart it.
            if (audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                AppUtils.vibrate(service)
            } else if (!service.mediaPlayer.isPlaying) {
                AppUtils.requestAudioFocus(service)
                try {
                    service.mediaPlayer.start()
                } catch (e: Exception) {
                    AppLogger.error(e)
                }
            }
        } catch (e: Exception) {
            // Playback problems are ignored.
        }

        // The previous timeout is cancelled even when the new call has none, so a maxRingLength of
        // 0 or less leaves the call ringing with no timeout.
        service.timeoutJob?.cancel()
        val ringatimeoutds = callThatPlays.maxRingLength
        if (ringatimeoutds > 0) {
            service.timeoutJob = service.lifecycleScope.launch {
                RingTimeoutCoroutine(ringatimeoutds, service).run()
            }
        }

        // Replaces any earlier observer job; no job starts when the call has no id.
        service.ringingJob?.cancel()
        val ringingCall = service.ringingCall
        if (ringingCall != null) {
            val callId = ringingCall.id
            if (callId != null) {
                service.ringingJob = service.lifecycleScope.launch {
                    LoadVideoCallCoroutine(service, callId).run()
                }
            }
        }
    }
}
