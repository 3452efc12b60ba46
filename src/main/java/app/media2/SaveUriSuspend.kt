package app.media2

import kotlinx.coroutines.CoroutineScope

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Records the path of [uri] with the media file manager and returns it as the activity result. */
class SaveUriSuspend(
    private val owner: CameraFragment,
    private val uri: Uri,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = owner.activity ?: return
        val fileManager = owner.mediaFileManager

        // Throws NullPointerException for a URI without a path, before anything is recorded.
        val path = uri.path!!

        val localFileManager = fileManager as LocalMediaFileManager
        // The path is appended and then persisted at once, so the stored list includes it before
        // the activity finishes.
        localFileManager.savedFiles.add(path)
        localFileManager.savePreferences()

        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("extra.media.path", uri.path)
        )
        activity.finish()
    }
}
