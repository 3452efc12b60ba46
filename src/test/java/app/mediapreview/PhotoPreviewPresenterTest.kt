/*
 * Gives PhotoPreviewPresenter a repository whose getMedia logs its arguments and returns photos b
 * and c, while every other repository and listener method throws. The presenter starts with a and
 * b loaded, and its view records each list update as ids plus the hasMore flag. The test runs
 * MediaRepositoryFetch inside the presenter's coroutine context, drains the main looper, then
 * checks the request, the update and the merged list.
 */
package app.mediapreview

import android.net.Uri
import android.os.Looper
import app.contacts.ContactScope
import app.repository2.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.MediaWrapper
import nz.co.dravonia.app.infrastructure.models.response.MediaType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** Photo preview pager: swiping past the loaded library photos fetches the next page and appends it. */
@RunWith(RobolectricTestRunner::class)
class PhotoPreviewPresenterTest {
    private val requests = mutableListOf<List<Any?>>()
    private val shown = mutableListOf<Pair<List<String>, Boolean>>()

    /**
     * The URL and file name are derived from the id; for example, "b" gives ".../b" and "b.jpg".
     */
    private fun media(id: String) = MediaWrapper(
        MediaModel(id, "https://media.example.org/$id", MediaType.Photo, fileName = "$id.jpg", createdOn = Date(0), creator = Contact("u1")))

    private val repository = object : MediaRepository {
        override suspend fun getMedia(page: Int, patientId: String?, query: String?, createdBy: ContactScope): Result<List<MediaModel>> {
            requests += listOf(page, patientId, query, createdBy)
            // Returns b, which the presenter already holds, together with c, so the merged list is
            // expected to keep only one b.
            return Result.success(listOf(media("b").media, media("c").media))
        }
        override suspend fun searchMedia(startPage: Int, query: String) = error("not searched here")
        override suspend fun getMediaDetails(mediaId: String) = error("not asked here")
        override suspend fun deleteMedia(mediaId: String) = error("not deleted here")
        override suspend fun loadAllUploads() = error("not asked here")
    }

    private val presenter = PhotoPreviewPresenter(repository, object : ConnectionActionListener {
        override suspend fun saveMedia(mediaId: String): Uri = error("not saved here")
    }, Dispatchers.Unconfined).apply {
        view = object : PhotoPreviewView {
            override fun onMediaLoadFailed() = error("no failure expected")
            override fun updateMediaListItems(items: List<MediaWrapper>, hasMore: Boolean) { shown += items.map { it.media.id } to hasMore }
            override fun showDownloadedImage(uri: Uri) = Unit
            override fun showSelectedImage(uri: Uri) = Unit
        }
        // Two items count as already loaded, and the recorded request shows that the fetch then
        // asks for page 1.
        mediaList = arrayListOf(media("a"), media("b"))
    }

    @Test
    fun theNextLibraryPageIsFetchedAndAppendedWithoutDuplicates() {
        // MainScope dispatches on the main looper, so nothing runs until idle() below drains it.
        // withContext moves into the presenter's own context before invokeSuspend runs.
        MainScope().launch { withContext(presenter.coroutineContext) { MediaRepositoryFetch(presenter).invokeSuspend() } }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(listOf(1, null, null, ContactScope.All)), requests)
        // The view gets one update holding only the fetched ids with hasMore false, while
        // presenter.mediaList holds the merge.
        assertEquals(listOf(listOf("b", "c") to false), shown)
        assertEquals(listOf("a", "b", "c"), presenter.mediaList!!.map { it.media.id })
        // loadCount reads 1 after this single fetch.
        assertEquals(1, presenter.loadCount)
    }
}
