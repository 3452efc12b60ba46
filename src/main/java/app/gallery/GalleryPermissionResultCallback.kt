package app.gallery

import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import app.permissions.PermissionState
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.ui.profile.update.GalleryActivity

/**
 * The gallery's media-permission result (the gallery's branch of the merged
 * ActivityResultDispatcher, kind 13). The state is read again from the permissions service rather
 * than from the result map: anything but NOT_GRANTED logs the grant ("photos") and sets up the
 * picker; a refusal closes the gallery.
 */
class GalleryPermissionResultCallback(
    private val activity: GalleryActivity,
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (activity.permissionsService.permissionState != PermissionState.NOT_GRANTED) {
            activity.analytics.logEvent(
                AnalyticsEvent.PERMISSION_ALLOWED,
                bundleOf(AnalyticsParam.PERMISSION_TYPE.id to "photos"),
            )
            activity.setupMediaPicker()
        } else {
            activity.finish()
        }
    }
}
