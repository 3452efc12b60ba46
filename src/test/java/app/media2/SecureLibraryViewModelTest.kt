/*
 * Drives SecureLibraryViewModel against in-memory fakes and checks what it hands to the upload
 * queue and which effects it emits. The file manager fake deletes nothing and maps any path to a
 * "copy-of-" name under the cache directory. The interactor fake appends each enqueued item to
 * queued. A scope on the Unconfined dispatcher collects mediaEvents into events from construction
 * on. Each test sets the media mode first, then saves or sends, then reads queued and events. stop
 * cancels the collector after each test.
 */
package app.media2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.medialibrary.MediaLibraryInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.effects.ViewEffect
import nz.co.dravonia.app.infrastructure.models.MediaPagerItem
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reviewing captured media before upload: what is queued for upload when the user saves or sends. */
@RunWith(RobolectricTestRunner::class)
class SecureLibraryViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val cache = context.cacheDir.absolutePath
    private val queued = mutableListOf<NewMediaPatientData>()
    private val events = mutableListOf<ViewEffect>()
    private val files = object : MediaFileManager {
        override val context = this@SecureLibraryViewModelTest.context
        override suspend fun deleteFile(path: String?) = Unit
        override suspend fun deleteFiles(paths: List<String>?) = Unit
        // Gives a predictable copy path: "/sdcard/DCIM/x.jpg" becomes "<cache>/copy-of-x.jpg",
        // which the gallery test expects as the uploaded file.
        override suspend fun copyToCache(path: String) = "$cache/copy-of-" + path.substringAfterLast('/')
    }
    private val viewModel = SecureLibraryViewModel(files,
        object : MediaLibraryInteractor {
            override suspend fun enqueueUpload(patientData: NewMediaPatientData) { queued += patientData }
        }, AnalyticsTracker(context))
    /**
     * Unconfined starts the collector at once on the test thread, so effects emitted during
     * saveMedia or sendMedia reach events before the assertions read it.
     */
    private val listening = CoroutineScope(Dispatchers.Unconfined).also { scope ->
        scope.launch { viewModel.mediaEvents.collect { events += it } }
    }

    @After fun stop() = listening.cancel()

    /**
     * An imported photo puts its path in the second argument with type GALLERY, and a camera photo
     * puts it in the third with type CAMERA; the two boolean flags differ as well.
     */
    private fun photo(path: String, imported: Boolean = false) = if (imported) {
        MediaPagerItem(MediaPagerItem.Type.GALLERY, path, null, "", true, true)
    } else {
        MediaPagerItem(MediaPagerItem.Type.CAMERA, null, path, "", false, true)
    }

    @Test
    fun savingQueuesTheSessionsMediaInOrderWithTheirCaptions() = runBlocking {
        viewModel.updateMediaMode(context, listOf(photo("$cache/a.jpg"), photo("$cache/b.jpg")), MediaSource.TAKE_MEDIA, null)
        // Selects the second page, so the description set next applies to b.jpg only and a.jpg
        // keeps an empty caption, as the first assertion checks.
        viewModel.selectPage(1)
        viewModel.updateDescription("left knee")

        viewModel.saveMedia()

        // single() fails unless exactly one item was queued, so both pages of the session must
        // travel in one upload.
        val saved = queued.single()
        assertEquals(listOf("$cache/a.jpg" to "", "$cache/b.jpg" to "left knee"), saved.mediaDetails.map { it.filePath to it.description })
        // saveMedia is given no conversation, so the queued item carries none; sendMedia below
        // passes one.
        assertEquals(null, saved.conversationId)
        assertEquals(listOf<ViewEffect>(MediaSaved(saved)), events)
    }

    @Test
    fun sendingGalleryMediaUploadsACacheCopyAndListsTheOriginalForDeletion() = runBlocking {
        // The gallery path lies outside the cache, so the queued file path shows whether the cache
        // copy or the original was uploaded.
        viewModel.updateMediaMode(context, listOf(photo("/sdcard/DCIM/x.jpg", imported = true)), MediaSource.GALLERY, "c1")

        viewModel.sendMedia("c1")

        val sent = queued.single()
        assertEquals("$cache/copy-of-x.jpg", sent.mediaDetails.single().filePath)
        assertEquals("c1", sent.conversationId)
        // The finishing effect lists the original gallery path, not the cache copy, as the file to
        // delete.
        assertEquals(FinishWithResult(sent, listOf("/sdcard/DCIM/x.jpg")), events.single())
    }
}
