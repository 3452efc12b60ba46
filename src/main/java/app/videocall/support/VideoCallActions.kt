/*
 * Acts as a no-argument callback whose effect depends on the kind number fixed at construction:
 * kind 0 returns the camera service, kinds 1 to 3 drive the Zoom video SDK, 5 enters
 * picture-in-picture, and 4, 6 and any other value leave the call. Every kind except 0 returns
 * Unit.
 */
package app.videocall.support

import android.content.Context
import android.hardware.camera2.CameraManager
import app.session2.ZoomSessionManager
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallActivity
import us.zoom.sdk.ZoomVideoSDK

/**
 * Call-screen actions of [VideoCallActivity], selected by [kind]; kind 0 looks up the [CameraManager].
 */
class VideoCallActions(private val kind: Int, private val activity: VideoCallActivity) :
    () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            1 -> {
                // The gateway must be a ZoomSessionManager or this cast throws; with no session or
                // no own user, the toggle does nothing.
                val session = (activity.viewModel.videoCallGateway as ZoomSessionManager).session
                val mySelf = session?.mySelf
                if (mySelf != null) {
                    // Flips the camera from its current state: on stops video, off starts it.
                    if (mySelf.videoCanvas.videoStatus.isOn) {
                        ZoomVideoSDK.getInstance().videoHelper.stopVideo()
                    } else {
                        ZoomVideoSDK.getInstance().videoHelper.startVideo()
                    }
                }
            }
            2 -> {
                val session = (activity.viewModel.videoCallGateway as ZoomSessionManager).session
                val mySelf = session?.mySelf
                if (mySelf != null) {
                    if (mySelf.audioStatus.isMuted) {
                        ZoomVideoSDK.getInstance().audioHelper.unMuteAudio(mySelf)
                    } else {
                        ZoomVideoSDK.getInstance().audioHelper.muteAudio(mySelf)
                    }
                }
            }
            3 -> ZoomVideoSDK.getInstance().videoHelper.switchCamera()
            4 -> activity.leaveCall(activity)
            5 -> activity.enterPictureInPicture()
            6 -> activity.leaveCall(activity)
            else -> activity.leaveCall(activity)
        }
        return Unit
    }
}
