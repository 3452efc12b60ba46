package app.gallery

import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.MediaSectionAdapter
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.MediaModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser
import start.TestBackend

/** Two photos picked from the phone's gallery are uploaded by the background worker to the user's library. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class MediaUploadJobTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun pickedPhotosAreUploadedToTheLibrary() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        DevicePhotos.install("Camera/IMG_1.jpg", "Camera/IMG_2.jpg", "Camera/IMG_3.jpg")
        val main = ana.start()
        val gallery = DevicePhotos.openGallery(main)
        DevicePhotos.pick(gallery, "Camera", 2)
        DevicePhotos.returnResult(gallery, main)

        // The worker sends both photos, each with its JPEG file, to the backend as the user's.
        fun uploaded() = ana.api("GET", "api/v2/media")!!.getAsJsonArray("data").map { it.asJsonObject["id"].asString }.sorted()
        assertTrue(SignedInUser.waitUntil { uploaded().size == 2 })
        assertTrue(TestBackend.get().store.media.all { it.createdBy == ana.userId && it.contentType == "image/jpeg" && it.file.isNotEmpty() })
        // The library's grid then shows just those two, the backend's, none still pending or uploading.
        fun shown() = (main.requireViewById<RecyclerView>(R.id.photo_library_recycler).adapter as MediaSectionAdapter).sections
            .flatMap { it.media }.map { it as MediaModel }.map { it.id to it.uploadingStatus }.sortedBy { it.first }
        assertTrue(SignedInUser.waitUntil { shown() == uploaded().map { it to 0 } })
    }
}
