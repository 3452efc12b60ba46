package app.media2

import kotlinx.coroutines.CoroutineScope

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap

/** Saves [bitmap] through the fragment's media file manager and returns its path as the activity result. */
class SaveMediaFileSuspend(
    private val owner: CameraFragment,
    private val bitmap: Bitmap,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no attached activity nothing is saved and no result is set.
        val activity = owner.activity ?: return
        val mediaFileManager = owner.mediaFileManager
        val result: String? = (mediaFileManager as LocalMediaFileManager).saveBitmap(bitmap)

        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("extra.media.path", result)
        )
        activity.finish()
    }
}
