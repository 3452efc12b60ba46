/*
 * Runs one of several camera-permission outcomes chosen by index: closing the activity, reopening
 * the permission dialog, or logging the grants and then showing the requesting fragment.
 */
package app.media2

import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.ui.camera.CameraActivity
import videocall.changeFragment

class CameraActivityAction(private val activity: CameraActivity, private val index: Int) : () -> Unit {
    override fun invoke() {
        // Indices 1 and 3 reopen the dialog with false, while 4 and any other unmatched index pass
        // true.
        when (index) {
            0 -> activity.finish()
            1 -> CameraActivity.showPermissionDialog(activity, false)
            // Two separate PERMISSION_ALLOWED events are logged, one for camera and one for
            // microphone, before the fragment swap.
            2 -> {
                (activity.analytics as AnalyticsTracker).logEvent(
                    AnalyticsEvent.PERMISSION_ALLOWED,
                    bundleOf(
                        AnalyticsParam.PERMISSION_TYPE.id to "camera"
                    )
                )
                (activity.analytics as AnalyticsTracker).logEvent(
                    AnalyticsEvent.PERMISSION_ALLOWED,
                    bundleOf(
                        AnalyticsParam.PERMISSION_TYPE.id to "microphone"
                    )
                )
                // Throws if permissionRequester's value is not a CameraFragment.
                activity.changeFragment(activity.permissionRequester as CameraFragment, false, false)
            }
            3 -> CameraActivity.showPermissionDialog(activity, false)
            else -> CameraActivity.showPermissionDialog(activity, true)
        }
    }
}
