/*
 * Exports a photo to a clinical record through the test backend. Two integrations are registered,
 * and a photo is uploaded with the patient from MediaDetailsJobTest. From the photo's details, the
 * test confirms the patient, picks one record, exports, and checks the request the backend stored.
 * It then returns to the details to see the record listed. A second export pass checks that the
 * used record's row is disabled. The private row helper finds the clickable view behind a row's
 * text.
 */
package app.ui.export

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.media.details.MediaDetailsJobTest
import com.google.gson.JsonObject
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.emr.MediaExportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser
import start.TestBackend

/**
 * Export media to the clinical record: from a photo's details, Export to EMR shows the patient to confirm,
 * then the workspace's records; the one chosen is exported at the backend and listed in the details, and can't be
 * chosen again for the photo.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class SubmitExportTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun photoIsExportedToTheChosenRecord() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        ana.account.features = JsonObject().apply { addProperty("photoExport", true) }
        val store = TestBackend.get().store
        // Each integration's name is shown in the export list with " - Ward 5 DHB" after it.
        store.integrations += listOf(MediaDetailsJobTest.integration("int1", "Clinical photos"), MediaDetailsJobTest.integration("int2", "Wound care"))
        ana.uploadPhoto("left knee", MediaDetailsJobTest.PATIENT)
        val details = MediaDetailsJobTest.openDetails(ana, "left knee")

        SignedInUser.tap(details, details.getString(R.string.export_to_emr))
        val export = SignedInUser.next(details)
        assertTrue("opened $export", export is MediaExportActivity)
        val root = export!!.window.decorView
        // The header is the header_uid string formatted with NHI1234, which the photo's patient is
        // expected to carry.
        SignedInUser.shownOnceAll(export, export.getString(R.string.header_uid, "NHI1234"))
        SignedInUser.tapView(root, export.getString(R.string.confirm))
        val shown = SignedInUser.shownOnceAll(export, "Clinical photos - Ward 5 DHB", "Wound care - Ward 5 DHB")
        assertTrue(shown.toString(), "Clinical photos - Ward 5 DHB" in shown && "Wound care - Ward 5 DHB" in shown)
        SignedInUser.tapView(root, "Wound care - Ward 5 DHB")
        SignedInUser.tapView(root, export.getString(R.string.export_action))

        val photo = store.media.single()
        // Passes only when the backend holds exactly one export for the photo and the export
        // screen is closing.
        assertTrue(SignedInUser.waitUntil { photo.exports.size == 1 && export.isFinishing })
        // int2 is the Wound care integration, the row that was tapped, and w5 is the company the
        // request is sent for.
        assertEquals(listOf("w5", "int2"), photo.exports.single().request.let { listOf(it["companyId"].asString, it["integrationId"].asString) })
        SignedInUser.returnResult(export, details)
        // The record's name appears in the details only after the export screen's result is
        // returned to them.
        assertTrue("Wound care" in SignedInUser.shownOnceAll(details, "Wound care"))

        // Exported again: the record it went to can't be picked (its row is disabled); the other one can.
        SignedInUser.tap(details, details.getString(R.string.export_to_emr))
        // next may return null; here it must be the export screen again.
        val again = SignedInUser.next(details)!!
        SignedInUser.tapView(again.window.decorView, again.getString(R.string.confirm))
        SignedInUser.shownOnceAll(again, "Clinical photos - Ward 5 DHB", "Wound care - Ward 5 DHB")
        // The order matches the names: Clinical photos stays selectable and Wound care, already
        // used, does not.
        assertEquals(listOf(true, false), listOf("Clinical photos - Ward 5 DHB", "Wound care - Ward 5 DHB").map { row(again.window.decorView, it)!!.isEnabled })
    }

    /** The tappable row showing [text]. */
    private fun row(view: View, text: String): View? = when {
        // On a text match, walks up from the view itself through its parents to the first
        // clickable one; first() throws if none is clickable.
        view is TextView && view.text.toString() == text -> generateSequence(view as View) { it.parent as? View }.first { it.isClickable }
        // Depth-first through the children, returning the first matching row found, or null if
        // none matches.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { row(view.getChildAt(it), text) }
        else -> null
    }
}
