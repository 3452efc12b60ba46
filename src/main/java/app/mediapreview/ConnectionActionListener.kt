package app.mediapreview

import android.net.Uri

/**
 * What the photo preview asks of its media interactor (PhotoPreviewPresenter.mediaPreviewInteractor,
 * implemented by MediaDownloader): save one media item locally and give back where it was saved.
 */
interface ConnectionActionListener {
    suspend fun saveMedia(mediaId: String): Uri
}
