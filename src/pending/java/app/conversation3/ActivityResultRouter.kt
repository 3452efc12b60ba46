/*
 * Routes activity results back into the conversation fragment, and requestCode chooses the
 * handler. A captured media path or picked gallery files go on to the media manager, and the media
 * manager's own result can delete media. A media picker result passes the selected items to the
 * view model, and any other code opens a call by its id. Every branch ignores a result without
 * data, and every branch except the media manager's also ignores a result that is not RESULT_OK.
 */
package app.conversation3

import android.app.Activity
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.call.ConversationFragment
import app.logging.Logger
import app.media.MediaMode
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.MediaPagerItem
import nz.co.dravonia.app.ui.camera.MediaManageActivity
import nz.co.dravonia.app.ui.profile.update.GalleryActivity

class ActivityResultRouter(val owner: BaseConversationFragment, val requestCode: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (requestCode) {
            0 -> {
                // A cancelled capture, or one with no media path, leaves the screen as it is.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val mediaPath = data.getStringExtra("extra.media.path")
                        if (mediaPath != null) {
                            // The media manager reports back through the fragment's
                            // mediaManageResultLauncher.
                            owner.navigator.openMediaManager(owner.requireContext(), owner.conversationId, mediaPath, MediaMode.CONVERSATION_TAKE_MEDIA, owner.mediaManageResultLauncher)
                        }
                    }
                }
            }
            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val extras = GalleryActivity.getResult(data)
                        val context = owner.context
                        val localFiles = extras.localFiles
                        // Nothing opens when no files were picked or when the fragment is
                        // detached, because createIntent needs a context.
                        if (localFiles.isNotEmpty() && context != null) {
                            // fails early if the navigator has not been injected yet
                            owner.navigator
                            val conversationId = owner.conversationId
                            val launcher = owner.mediaManageResultLauncher
                            // Each picked file becomes one gallery pager item carrying the
                            // picker's deleteLocalFiles flag; for example, three picked files give
                            // three items that share the same flag.
                            val items = localFiles.map { MediaPagerItem(MediaPagerItem.Type.GALLERY, it, null, "", true, extras.deleteLocalFiles) }
                            launcher.launch(MediaManageActivity.createIntent(context, conversationId, items, MediaMode.CONVERSATION_TAKE_MEDIA))
                        }
                    }
                }
            }
            2 -> {
                // This branch checks for the custom result code 1002 instead of RESULT_OK.
                if (result.resultCode == 1002) {
                    Logger.log("mediaMangeResultLauncher")
                    val data = result.data
                    if (data != null) {
                        val mediaToDelete = data.getStringArrayListExtra("extras.medias.pending.delete")
                        if (mediaToDelete != null) {
                            Logger.log("handleMediaManageResult")
                            // Deletion runs in the fragment's lifecycle scope, so it is cancelled
                            // if the fragment is destroyed first.
                            owner.lifecycleScope.launch { owner.deleteMediaUris(mediaToDelete) }
                        }
                    }
                    owner.lifecycleScope.launch { }
                }
            }
            3 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val selectedMedia = data.getParcelableArrayListExtra<Parcelable>("extra-selected-media")
                        if (selectedMedia != null) {
                            // A missing list is ignored, but an empty one is still passed on.
                            owner.conversationViewModel.onMediaSelected(selectedMedia)
                        }
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // This branch handles any requestCode above 3, as well as negative codes.
                        val callId = data.getStringExtra(ConversationFragment.CALL_ID)
                        if (callId != null) {
                            owner.onConversationSelected(callId)
                        }
                    }
                }
            }
        }

    }
}
