package app.videocall.support

import nz.co.dravonia.app.clean.presentation.videocall.VideoCallActivity

/**
 * Leaves the call, unbinds from the video call service and finishes [activity].
 */
class VideoCallTeardownCoroutine(private val activity: VideoCallActivity) {
    suspend fun run() {
        // With no service, leaving is skipped but unbinding and finishing still happen.
        activity.videoCallService?.leaveCallAndStop(false, true)
        // Unbinding an unbound connection throws, so the flag guards it and is reset to stop a
        // second unbind.
        if (activity.serviceBound) {
            activity.unbindService(activity.serviceConnection)
            activity.serviceBound = false
        }
        activity.finish()
    }
}
