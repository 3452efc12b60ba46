package app.mediapreview

import android.net.Uri
import nz.co.dravonia.app.infrastructure.models.MediaWrapper

/**
 * What PhotoPreviewPresenter asks of its view (PhotoPreviewFragment): show a failed load, append a
 * loaded page, and show the media item saved for the user.
 */
interface PhotoPreviewView {
    fun onMediaLoadFailed()

    fun updateMediaListItems(items: List<MediaWrapper>, hasMore: Boolean)

    fun showDownloadedImage(uri: Uri)

    fun showSelectedImage(uri: Uri)
}
