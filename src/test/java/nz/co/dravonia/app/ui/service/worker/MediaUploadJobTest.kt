package nz.co.dravonia.app.ui.service.worker

import androidx.recyclerview.widget.RecyclerView
import app.gallery.DevicePhotos
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.library.media.preview.PhotoPreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser
import start.TestBackend

/** Job 55: photos picked into the library are uploaded by the app's background worker; once up, a tap previews them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class MediaUploadJobTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun pickedPhotosAreUploadedByTheWorker() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        DevicePhotos.install("Camera/IMG_1.jpg", "Camera/IMG_2.jpg")
        val main = ana.start()
        DevicePhotos.pick(DevicePhotos.openGallery(main), main, "Camera", 2)

        // The worker sends both photos, each with its file, as the user's.
        val store = TestBackend.get().store
        assertTrue(SignedInUser.waitUntil { store.media.size == 2 })
        assertTrue(store.media.all { it.createdBy == ana.userId && it.file.isNotEmpty() })
        // Uploaded, a photo in the grid opens its preview.
        assertTrue(SignedInUser.waitUntil { main.findViewById<RecyclerView>(R.id.photo_library_recycler)?.childCount == 3 })
        main.requireViewById<RecyclerView>(R.id.photo_library_recycler).getChildAt(1).performClick()
        assertEquals(PhotoPreviewActivity::class.java, SignedInUser.next(main)?.javaClass)
    }
}
