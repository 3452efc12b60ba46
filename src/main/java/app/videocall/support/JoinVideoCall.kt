/*
 * Joins a video session for a call DTO while keeping the service in the foreground. It looks up
 * the call, plays the dial tone for the caller, and builds a silent ongoing notification that
 * reopens the call screen. The service enters the foreground before any join is tried. A request
 * with the current call's token stops there. Otherwise the DTO becomes current, the SDK is
 * initialised and the session joined. Success stores the call info on the service, and failure
 * stops the service.
 */
package app.videocall.support

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import call.model.JoinVideoCallDto
import errors.NullSessionException
import app.membership.MembershipState
import sync.UserInfoUseCase
import timber.log.Timber
import androidx.core.app.NotificationCompat
import nz.co.dravonia.app.infrastructure.utils.box
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallIntegrationActivity
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallService
import us.zoom.sdk.ZoomVideoSDK
import us.zoom.sdk.ZoomVideoSDKAudioOption
import us.zoom.sdk.ZoomVideoSDKSessionContext
import us.zoom.sdk.ZoomVideoSDKVideoOption
import app.session2.ZoomSessionDelegate
import app.session2.ZoomSessionManager
import app.notifications3.conversationNotificationTitle

suspend fun joinVideoCall(callDto: JoinVideoCallDto?, startId: Int, service: VideoCallService) {
    if (callDto == null) {
        return
    }
    // An unknown call id ends here, before any notification or playback starts.
    val callInfo = service.callInteractor.getVideoCall(callDto.callId)
        ?: return

    val callToken = callDto.token

    Timber.d("startId = $startId, conversationId = ${callInfo.conversationId}, callToken = ***")

    // Only the caller hears the dial tone. A failure to start it is logged and does not stop the
    // join.
    if (callDto.isCreatedByMyself) {
        Timber.d("startPlayback")
        try {
            service.dialTonePlayer.start()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
    val conversationInteractor = service.sessionManager
    val conversation =
        conversationInteractor.fetchUser(callInfo.conversationId)
    val notificationTitle: String? = conversation?.let { conversationNotificationTitle(it) }
    Timber.d("notificationTitle = $notificationTitle")

    val videoCallNotificationManager = service.videoCallNotificationManager
    val applicationContext = service.applicationContext
    val intent = Intent(applicationContext, VideoCallIntegrationActivity::class.java)
    intent.putExtra("extra.call.dto", callDto)
    intent.putExtra("extra.nav.conversation", false)
    val flags = if (Build.VERSION.SDK_INT >= 31) 335544320 else 268435456
    val pendingIntent =
        PendingIntent.getActivity(applicationContext, 0, intent, flags)
    val channelId = videoCallNotificationManager.ringtoneManager
        .buildChannelId("Video call notifications")
    val appNotificationManager = videoCallNotificationManager.notificationManager
    // The channel is created before the builder uses its id, because Android 8 and later do not
    // show a notification posted to a missing channel.
    appNotificationManager.createFcmChannel(
        channelId,
        "Video call notifications",
        false,
        true
    )
    val title = notificationTitle
        ?: applicationContext.getString(nz.co.dravonia.app.R.string.video_call)
    val string = applicationContext.getString(nz.co.dravonia.app.R.string.push_default_body)
    val color = appNotificationManager.getNotificationColor()
    val builder = NotificationCompat.Builder(applicationContext, channelId)
    builder.setContentTitle(title)
    builder.setContentText(string)
    builder.setSmallIcon(nz.co.dravonia.app.R.drawable.icon_notification_small)
    builder.setContentIntent(pendingIntent)
    // Ongoing and not auto-cancelled, so the notification stays up while the call runs.
    builder.setAutoCancel(false)
    builder.setOngoing(true)
    builder.setColor(color)
    builder.setSilent(true)
    val notification = builder.build()
    Timber.d("startForeground")
    // Every non-null request with a known call id reaches this point, including one that the token
    // check below turns away.
    service.startForeground(102, notification)
    val currentDto = service.currentCall
    Timber.d("currentVideoCallDTO?.token = ${currentDto?.token?.let { "***" }}, callToken = ***")
    val activeDto = service.currentCall
    // For example, when two requests carry the same token, the second returns here and leaves the
    // current call and session untouched.
    if (activeDto?.token == callToken) {
        return
    }
    // The DTO is marked current before the join is attempted, so a later request with the same
    // token returns at the check above.
    service.currentCall = callDto
    val manager = service.videoCallGateway as ZoomSessionManager
    val userInfoInteractor = service.notifier
    val userNameResult = (userInfoInteractor as UserInfoUseCase).getUser()
    val userName = userNameResult ?: ""
    val sessionName = callDto.sessionName
    // Any cleanup job the manager still holds is cancelled and cleared before the SDK is
    // initialised.
    manager.cleanupJob?.cancel(null)
    manager.cleanupJob = null
    @Suppress("UNCHECKED_CAST")
    val initResult = box(manager.initializeSdk()) as Result<ZoomVideoSDK>
    val joinResult = if (initResult.isFailure) {
        // A failed initialisation keeps its exception but drops the value, so the failure branch
        // at the end logs it and stops the service.
        initResult.map { }
    } else {
        val callState = manager.callStateFlow
        // Retry until the new state is swapped in atomically.
        while (true) {
            val previousState = callState.value
            // The previous value is ignored. The loop repeats only if another writer changes the
            // state between the read and the swap.
            if (callState.compareAndSet(previousState, MembershipState.CREATED)) {
                break
            }
        }
        // A new delegate replaces the manager's listener and is registered with the SDK before the
        // session is joined.
        manager.listener = ZoomSessionDelegate(manager)
        ZoomVideoSDK.getInstance().addListener(manager.listener)
        val sessionContext = ZoomVideoSDKSessionContext().apply {
            audioOption = ZoomVideoSDKAudioOption().apply {
                connect = true
                mute = false
                isMyVoiceInMix = true
                autoAdjustSpeakerVolume = true
            }
            videoOption = ZoomVideoSDKVideoOption().apply {
                localVideoOn = true
            }
            this.sessionName = sessionName
            this.userName = userName
            this.token = callToken
            sessionPassword = ""
            sessionIdleTimeoutMins = 40
        }
        val videoHelper = ZoomVideoSDK.getInstance().videoHelper
        // The first listed camera is selected. With no cameras, the current selection is left as
        // it is.
        val cameraDevice = videoHelper.cameraList.getOrNull(0)
        if (cameraDevice != null) {
            videoHelper.switchCamera(cameraDevice)
        }
        videoHelper.mirrorMyVideo(false)
        videoHelper.enableOriginalAspectRatio(true)
        // Any exception thrown inside becomes a failed Result, including NullSessionException when
        // joinSession returns null.
        runCatching {
            val sdk = initResult.getOrThrow()
            val session = sdk.joinSession(sessionContext) ?: throw NullSessionException
            manager.session = session
            val user = session.mySelf
            // Without a local user, the session is still stored and the join still succeeds. Only
            // the participant state update is skipped.
            if (user != null) {
                val participantState = manager.userStateFlow
                while (true) {
                    val previousState = participantState.value
                    if (participantState.compareAndSet(previousState, manager.toParticipantState(user))) {
                        break
                    }
                }
            }
        }
    }
    if (joinResult.isSuccess) {
        Timber.d("joinCall onSuccess")
        service.pendingNotification = callInfo
    }
    val failure = joinResult.exceptionOrNull()
    if (failure != null) {
        Timber.e(failure, "joinCall onFailure")
        // Both initialisation and join failures end here, stopping the service that entered the
        // foreground above.
        service.stopSelf()
    }
}
