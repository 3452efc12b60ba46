package gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import nz.co.dravonia.app.infrastructure.models.MediaPagerItem
import nz.co.dravonia.app.ui.profile.update.GalleryActivity

/**
 * Picks photos from the device with the app's gallery (GalleryActivity): the result is the picked
 * files (its GalleryData) as imported gallery items of the media session, each deleted after the
 * upload when the gallery said so; nothing when the gallery was left without a pick.
 */
class PickMedia : ActivityResultContract<Unit, List<MediaPagerItem>>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(context, GalleryActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): List<MediaPagerItem> {
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyList()
        val (paths, deleteLocalFiles) = intent.parseGalleryData()
        return paths.map { path ->
            MediaPagerItem(MediaPagerItem.Type.GALLERY, path, null, "", true, deleteLocalFiles)
        }
    }
}
