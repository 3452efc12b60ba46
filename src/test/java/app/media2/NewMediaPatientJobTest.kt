/*
 * Follows the patient details of new photos from the media manage screen. CameraStart.twoPhotos
 * puts two photos on that screen, the patient screen is opened from it, and the test checks that
 * Save stays disabled until a UID is typed. After saving, the result goes back to the manage
 * screen. The manage screen's Save then uploads the photos and closes to the main screen through
 * CameraStart.closeTo. The store must end with two media items carrying the typed uid and first
 * name.
 */
package app.media2

import android.view.View
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.media.NewPhotoPatientDetailsAndConsentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser
import start.TestBackend

/**
 * The media manage screen's patient details take the patient of the new photos: the details can't be saved
 * without the patient's UID, then are filled and saved; Save uploads both photos with that patient.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class NewMediaPatientJobTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun thePatientGoesWithTheNewPhotos() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val main = ana.start()
        val manage = CameraStart.twoPhotos(main)

        manage.requireViewById<View>(R.id.avatarImage).performClick()
        val details = SignedInUser.next(manage) as NewPhotoPatientDetailsAndConsentActivity
        val save = details.getString(R.string.save)
        SignedInUser.type(details, details.getString(R.string.first_name_label), "Jane")
        // Only the first name is typed at this point, so Save must be disabled.
        assertFalse("saved without the patient's UID", SignedInUser.enabled(details, save))
        SignedInUser.type(details, details.getString(R.string.uid_label), "NHI4321")
        SignedInUser.type(details, details.getString(R.string.last_name_label), "Doe")
        // With the UID and the last name added, Save becomes enabled.
        assertTrue(SignedInUser.enabled(details, save))
        SignedInUser.tap(details, save)
        assertTrue(SignedInUser.waitUntil { details.isFinishing })
        // Handed back before the manage screen's Save, whose uploads the test then expects to
        // carry this patient.
        CameraStart.returnResult(details, manage)

        manage.requireViewById<View>(R.id.saveSendButton).performClick()
        assertTrue(SignedInUser.waitUntil { manage.isFinishing })
        CameraStart.closeTo(manage, main)
        // Both uploads must reach the store before their patients are read.
        assertTrue(SignedInUser.waitUntil { TestBackend.get().store.media.size == 2 })
        // Compared in store order; both items expect the same pair, so their order does not
        // matter.
        assertEquals(listOf("NHI4321" to "Jane", "NHI4321" to "Jane"), TestBackend.get().store.media.map {
            it.data["patientData"].asJsonObject.let { patient -> patient["uid"].asString to patient["firstName"].asString }
        })
    }
}
