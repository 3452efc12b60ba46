package capture

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import nz.co.dravonia.app.infrastructure.models.MediaPagerItem
import nz.co.dravonia.app.ui.camera.CameraActivity

/**
 * Takes a photo with the app's camera (CameraActivity): the result is the captured file (the
 * camera's "extra.media.path") as a camera item of the media session, or nothing when the camera
 * was left without a photo.
 */
class CaptureMedia : ActivityResultContract<Unit, List<MediaPagerItem>>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(context, CameraActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): List<MediaPagerItem> {
        if (resultCode != Activity.RESULT_OK) return emptyList()
        val path = intent?.getStringExtra("extra.media.path") ?: return emptyList()
        // Captured media only have the working copy (as SecureLibraryViewModel.updateMediaMode
        // builds them).
        return listOf(MediaPagerItem(MediaPagerItem.Type.CAMERA, null, path, "", false, false))
    }
}
