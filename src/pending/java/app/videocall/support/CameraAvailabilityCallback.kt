/*
 * When a camera becomes unavailable, starts a coroutine in the activity's lifecycle scope that
 * handles that camera id.
 */
package app.videocall.support

import android.hardware.camera2.CameraManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallActivity

class CameraAvailabilityCallback(private val activity: VideoCallActivity) : CameraManager.AvailabilityCallback() {
    override fun onCameraUnavailable(cameraId: String) {
        super.onCameraUnavailable(cameraId)

        // The scope cancels this coroutine when the activity is destroyed.
        activity.lifecycleScope.launch {
            CameraUnavailableCoroutine(activity, cameraId).run()
        }
    }
}
