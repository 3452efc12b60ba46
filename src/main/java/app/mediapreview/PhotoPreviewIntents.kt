package app.mediapreview

import android.content.Context
import android.content.Intent
import app.contacts.ContactScope
import navigation.EntryPoint
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.MediaWrapper
import nz.co.dravonia.app.ui.library.media.preview.PhotoPreviewActivity

/**
 * Builds the intent that opens the photo preview. Each value goes under the key PhotoPreviewActivity
 * aliases from PhotoPreviewFragment's arguments (the activity hands its extras to the fragment as they
 * are); a null value is left out, so the fragment falls back to its default for that key.
 */
object PhotoPreviewIntents {
    @JvmStatic
    fun newIntent(
        context: Context,
        media: MediaModel?,
        photos: List<MediaModel>? = null,
        mediaWrappers: List<MediaWrapper>? = null,
        pageNo: Int = 0,
        conversationId: String? = null,
        messageMarker: String? = null,
        navigationSource: EntryPoint? = null,
        createByFilter: ContactScope? = null,
    ): Intent {
        val intent = Intent(context, PhotoPreviewActivity::class.java)
        media?.let { intent.putExtra(PhotoPreviewActivity.MEDIA_EXTRA, it) }
        photos?.let { intent.putParcelableArrayListExtra(PhotoPreviewActivity.KEY_PHOTOS, ArrayList(it)) }
        mediaWrappers?.let { intent.putParcelableArrayListExtra(PhotoPreviewActivity.KEY_MEDIA_WRAPPERS, ArrayList(it)) }
        intent.putExtra(PhotoPreviewActivity.KEY_PAGE_NO, pageNo)
        conversationId?.let { intent.putExtra(PhotoPreviewActivity.KEY_CONVERSATION_ID, it) }
        messageMarker?.let { intent.putExtra(PhotoPreviewActivity.KEY_MESSAGE_MARKER, it) }
        navigationSource?.let { intent.putExtra(PhotoPreviewActivity.KEY_NAVIGATION_SOURCE, it) }
        createByFilter?.let { intent.putExtra(PhotoPreviewActivity.KEY_CREATE_BY_FILTER, it) }
        return intent
    }
}
