/*
 * Drives the media details screen end to end under Robolectric against a test backend. Each test
 * signs a user up, uploads one photo with the PATIENT record, and reaches its details through
 * openDetails, which goes through the Library tab, the photo's preview and one of its menu items.
 * Each test then follows one action (the export entry, the consent picker or the patient editor)
 * into the screen it starts. Where that screen returns a result, returnResult hands it back to the
 * details screen. The test then checks both what is shown and what the backend store holds.
 */
package app.media.details

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.conversation3.Drawn
import app.ui.adapters.ConsentFormAdapter
import com.google.gson.JsonObject
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.patientdetails.EditPatientDetailsActivity
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.ui.library.consent.picker.PickConsentFormActivity
import nz.co.dravonia.app.ui.library.media.GeneralPDFActivity
import nz.co.dravonia.app.ui.library.media.details.MediaDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.SignedInUser
import start.TestBackend
import java.io.File

/**
 * A photo's details, opened from its preview, show its caption and patient; an export
 * entry opens the record's document; the consent form picker attaches one of the patient's forms; the patient is
 * edited.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class MediaDetailsJobTest {
    /**
     * Runs SignedInUser.clearQueuedWork after every test in this class.
     */
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    /**
     * A getter, so each use reads the store of whatever backend TestBackend.get() returns at that
     * moment, not one captured when the test instance was built.
     */
    private val store get() = TestBackend.get().store

    @Test
    fun detailsShowCaptionAndPatient() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        ana.uploadPhoto("left knee", PATIENT)
        val details = openDetails(ana, "left knee")
        // Both the caption and the patient's first and last names from PATIENT, joined by a space,
        // must be among the texts shown.
        val shown = SignedInUser.shownOnceAll(details, "left knee", "Mere Tane")
        assertTrue(shown.toString(), "left knee" in shown && "Mere Tane" in shown)
    }

    @Test
    fun exportEntryOpensItsDocument() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        // The integration is added before the export call, which names it by its id int1; its name
        // is the label the test later taps.
        store.integrations += integration("int1", "Clinical photos")
        ana.uploadPhoto("left knee", PATIENT)
        // single() throws unless the store holds exactly one media item.
        val photo = store.media.single()
        // The companyId sent here is the same w5 that integration() gives the integration's
        // company.
        ana.api("POST", "api/v2/media/${photo.id}/Export", """{"companyId":"w5","integrationId":"int1"}""")
        val details = openDetails(ana, "left knee")

        SignedInUser.tap(details, "Clinical photos")
        val viewer = SignedInUser.next(details)
        assertTrue("opened $viewer", viewer is GeneralPDFActivity)
        // The viewer must show both the integration's name and the uid from PATIENT.
        val shown = SignedInUser.shownOnceAll(viewer!!, "Clinical photos", "NHI1234")
        assertTrue(shown.toString(), "Clinical photos" in shown && "NHI1234" in shown)
        // The record's document, as the viewer downloaded it into the app's cache (through the app's file provider).
        val export = photo.exports.single()
        // The authority string must match a provider the app declares, or getUriForFile throws
        // IllegalArgumentException; the file is named by the export's id inside the viewer's cache
        // directory.
        val cached = FileProvider.getUriForFile(viewer, "nz.co.dravonia.app.provider", File(viewer.cacheDir, export.id))
        // Polls until the file reads back byte for byte as the export's document; runCatching
        // turns a not-yet-written file into null, so an early poll yields false instead of failing
        // the test.
        assertTrue(SignedInUser.waitUntil {
            runCatching { viewer.contentResolver.openInputStream(cached)!!.use { it.readBytes() } }.getOrNull()
                ?.contentEquals(export.document) == true
        })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun consentFormIsPickedForThePhoto() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        ana.uploadPhoto("left knee", PATIENT)
        // Two forms for the same uid as PATIENT, so the picker should list two rows and the second
        // can be chosen.
        repeat(2) { ana.uploadConsentForm("NHI1234", "Mere") }
        val details = openDetails(ana, "left knee")

        SignedInUser.tap(details, details.getString(R.string.consent_form))
        val picker = SignedInUser.next(details)
        assertTrue("opened $picker", picker is PickConsentFormActivity)
        // Declared outside the lambda because each poll reassigns it; the list found on the last
        // poll is the one used afterwards.
        var list: RecyclerView? = null
        assertTrue("both forms listed", SignedInUser.waitUntil {
            list = find(picker!!.window.decorView, RecyclerView::class.java)
            list?.childCount == 2
        })
        // Row 1 is chosen; row 0 stays unchosen and serves as the reference colour.
        list!!.getChildAt(1).performClick()
        SignedInUser.idle()
        // The chosen row stands apart from the other, and its texts read on its drawn colour at a contrast of 4.5 or more.
        val drawn = Drawn(picker!!)
        val chosen = list!!.getChildAt(1) as ViewGroup
        // Samples 2 px in from the row's left edge at half its height; the same point in row 0
        // must give a different colour for the chosen row to count as standing apart.
        val behind = drawn.at(chosen, 2, chosen.height / 2)
        // Only non-empty TextViews directly inside the row's first child are checked.
        val texts = (chosen.getChildAt(0) as ViewGroup).children.filterIsInstance<TextView>().filter { it.text.isNotEmpty() }.toList()
        assertTrue(behind != drawn.at(list!!.getChildAt(0), 2, chosen.height / 2) && texts.isNotEmpty())
        // Each text colour against the sampled background must reach a contrast ratio of at least
        // 4.5 to 1.
        texts.forEach { assertTrue(it.text.toString(), ColorUtils.calculateContrast(it.currentTextColor, behind) >= 4.5) }
        // The form in row 1, whose id the photo must end up carrying as consentId.
        val picked = (list!!.adapter as ConsentFormAdapter).items[1] as ConsentForm
        SignedInUser.tapView(picker!!.window.decorView, picker.getString(R.string.done))
        assertTrue(picker.isFinishing)
        SignedInUser.returnResult(picker, details)

        val photo = store.media.single()
        // A missing consentId gives null and the poll goes on; it passes once the value equals the
        // picked form's id.
        assertTrue(SignedInUser.waitUntil { photo.data["consentId"]?.asString == picked.id })
    }

    @Test
    fun patientIsEdited() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        ana.uploadPhoto("left knee", PATIENT)
        val details = openDetails(ana, "left knee")

        SignedInUser.tap(details, details.getString(R.string.edit))
        val editor = SignedInUser.next(details)
        assertTrue("opened $editor", editor is EditPatientDetailsActivity)
        SignedInUser.type(editor!!, editor.getString(R.string.uid_label), "NHI7777")
        SignedInUser.type(editor, editor.getString(R.string.first_name_label), "Hana")
        SignedInUser.type(editor, editor.getString(R.string.last_name_label), "Rua")
        SignedInUser.tap(editor, editor.getString(R.string.save))
        // Save must close the editor before its result is handed back to the details screen.
        assertTrue(SignedInUser.waitUntil { editor.isFinishing })
        SignedInUser.returnResult(editor, details)

        val shown = SignedInUser.shownOnceAll(details, "Hana Rua")
        assertTrue(shown.toString(), "Hana Rua" in shown)
        val patient = store.media.single().data.getAsJsonObject("patientData")
        // The three typed values must be stored under uid, firstName and lastName, in that order
        // of comparison.
        assertEquals(listOf("NHI7777", "Hana", "Rua"), listOf("uid", "firstName", "lastName").map { patient[it].asString })
    }

    companion object {
        /**
         * The patient every upload in this class uses; the consent forms are uploaded for this
         * same uid, and the export viewer is expected to show it.
         */
        const val PATIENT = """{"uid":"NHI1234","firstName":"Mere","lastName":"Tane"}"""

        /** A clinical record integration of the workspace Ward 5 DHB that photos can be exported to. */
        fun integration(id: String, name: String) = JsonObject().apply {
            addProperty("id", id)
            // The company id w5 matches the companyId sent with the export call.
            add("company", JsonObject().apply { addProperty("id", "w5"); addProperty("name", "Ward 5 DHB") })
            addProperty("name", name)
            addProperty("type", "PhotoExport")
        }

        /** The details of the user's library photo with [caption]: the Library tab, the photo, its preview's details item. */
        fun openDetails(user: SignedInUser, caption: String): MediaDetailsActivity {
            val main = user.start()
            main.requireViewById<View>(R.id.nav_library).performClick()
            // With one photo uploaded, the grid is expected to hold two children, and the photo is
            // then clicked at index 1.
            SignedInUser.waitUntil { main.findViewById<RecyclerView>(R.id.photo_library_recycler)?.childCount == 2 }
            main.requireViewById<RecyclerView>(R.id.photo_library_recycler).getChildAt(1).performClick()
            val preview = SignedInUser.next(main)!!
            // Waits until the preview shows the caption before using its menu.
            SignedInUser.shownOnceAll(preview, caption)
            // The details screen is reached through the preview's menu_item_photo_download item,
            // clicked through Robolectric's activity shadow.
            shadowOf(preview).clickMenuItem(R.id.menu_item_photo_download)
            val details = SignedInUser.next(preview)
            assertTrue("opened $details", details is MediaDetailsActivity)
            SignedInUser.shownOnceAll(details!!, caption)
            return details as MediaDetailsActivity
        }

        /**
         * Depth-first and pre-order: the view itself if it is of the type, else the first match in
         * its children taken in order; null when none matches.
         */
        private fun <T : View> find(view: View, type: Class<T>): T? =
            if (type.isInstance(view)) type.cast(view) else (view as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it, type) }
    }
}
