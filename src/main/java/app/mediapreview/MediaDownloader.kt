package app.mediapreview

import android.webkit.MimeTypeMap
import app.repository2.MediaRepository
import app.repository2.PatientFileListener
import app.repository2.LocalDataSource
import android.net.Uri
import java.io.IOException
import app.repository2.SessionMarker
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.SizeOption

class MediaDownloader @Inject constructor(
    private val cacheStore: Marker,
    private val mediaRepo: LocalDataSource,
    private val mediaApi: MediaRepository,
    val downloadRepo: PatientFileListener,
    val fileStore: SessionMarker
): ConnectionActionListener
{
    override suspend fun saveMedia(mediaId: String): Uri {
        // If the details lookup fails or has no mime type, no extension is found and the file is
        // named by the id alone.
        val mimeType = mediaApi.getMediaDetails(mediaId).getOrNull()?.mimeType ?: ""
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        // For example, id "abc" with "image/png" gives "abc.png".
        val fileName = extension?.let { "$mediaId.${it}" } ?: mediaId
        val mediaUrl = cacheStore.buildPhotoUrl(mediaId, SizeOption.Full)

        // The download runs on the IO dispatcher. A cached copy is returned without a download;
        // a failed download (null uri) is thrown to the preview as an IOException.
        return withContext(Dispatchers.IO) {
            app.repository2.DownloadFileCoroutine(mediaRepo, fileName, mediaUrl).invoke()
        } ?: throw IOException("Download of $fileName failed")
    }

}
