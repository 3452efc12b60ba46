package app.membership

import us.zoom.sdk.ZoomVideoSDKVideoCanvas

/**
 * One user of the video session as ZoomSessionManager.toParticipantState reads it from the SDK:
 * the user's canvas, SDK user id, custom identity (the app's user key) and mute, camera and
 * talking flags.
 */
data class CallParticipantsState(
    val videoCanvas: ZoomVideoSDKVideoCanvas,
    val platformUserId: String,
    val userKey: String,
    val isMyself: Boolean,
    val isMuted: Boolean,
    val isCameraOn: Boolean,
    val isTalking: Boolean,
)
