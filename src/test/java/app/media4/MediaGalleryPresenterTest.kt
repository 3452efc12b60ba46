/*
 * Builds MediaGalleryPresenter from three interface proxies and checks what uploadMedia queues for
 * one failed photo. The upload repository proxy accepts only enqueueUpload and records its
 * argument. The message repository proxy accepts only uploadAttachment and answers with an empty
 * list. Any other call on either of those two fails the test through check.
 */
package app.media4

import app.repository2.MessageRepository
import app.storage.NetworkStatusInteractor
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.response.MediaType
import nz.co.dravonia.app.ui.camera.MediaDetails
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import sync.MediaUploadRepository
import java.lang.reflect.Proxy
import java.util.Date

/** Library tab: retrying a failed upload that no message holds queues the photo for upload again. */
@RunWith(RobolectricTestRunner::class)
class MediaGalleryPresenterTest {
    private val queued = mutableListOf<NewMediaPatientData>()

    /**
     * Creates a java.lang.reflect.Proxy for interface T that routes every method to answer with
     * the method's name and its arguments. A null argument array becomes empty, and the reified
     * type supplies the interface class.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: emptyArray()) } as T

    private val presenter = MediaGalleryPresenter(
        fake<MediaUploadRepository> { name, args ->
            check(name == "enqueueUpload") { "unexpected $name" }
            // args[0] is the enqueued item, and the Unit returned after it is the result the
            // caller receives.
            queued += args[0] as NewMediaPatientData
            Unit
        },
        fake<MessageRepository> { name, _ -> check(name == "uploadAttachment") { "unexpected $name" }; emptyList<Any>() },
        fake<NetworkStatusInteractor> { name, _ -> if (name == "getState") emptyFlow<Any>() else true })

    @Test
    fun aFailedPhotoWithNoMessageIsQueuedAgainWithItsPatientAndConsent() = runBlocking {
        val patient = PatientData("NHI123", "Ana", "Lee", LocalDate.of(1980, 2, 3), "Female")
        val photo = MediaModel("m1", "/data/secure/f1.jpg", MediaType.Photo, fileName = "f1.jpg", createdOn = Date(0),
            creator = Contact("me"), patientData = patient, consentId = "consent-1", description = "left knee",
            isImported = true, galleryFilePath = "/sdcard/DCIM/f1.jpg")

        presenter.uploadMedia(photo)

        val upload = queued.single()
        // Exactly one detail entry is expected, and it carries both the secure stored path and the
        // photo's gallery path.
        assertEquals(listOf(MediaDetails("f1.jpg", "/data/secure/f1.jpg", "/sdcard/DCIM/f1.jpg", "left knee", true, true, 0)), upload.mediaDetails)
        // Only uid, last name, date of birth and gender are compared; the first name is not part
        // of this check.
        assertEquals(listOf("NHI123", "Lee", LocalDate.of(1980, 2, 3), "Female"),
            upload.patientData!!.run { listOf(uid, lastName, dateOfBirth, gender) })
        // The consent id travels with the retried upload, while the conversation id stays null
        // because no message holds the photo.
        assertEquals("consent-1" to null, upload.consentId to upload.conversationId)
    }
}
