package app.pdf

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.consent.NewConsentFormActivity
import nz.co.dravonia.app.ui.library.consent.PDFEditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.SignedInUser
import start.TestBackend

/**
 * A new consent form (the library's add button, a patient's details) opens in the PDF editor on the
 * organisation's template; the user signs it and saves it, and it is uploaded and listed in the library.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class ConsentEditorJobTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun aNewFormIsSignedAndSaved() {
        TestBackend.get().store.consentTemplate = "%PDF-1.4 consent template".toByteArray()
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val ward = ana.api("POST", "api/v2/workspaces", """{"name":"Ward 5"}""")!!
        val main = ana.start()
        main.requireViewById<View>(R.id.nav_library).performClick()
        SignedInUser.shownOnceAll(main, "No media yet")
        SignedInUser.tapView(main.window.decorView, "Consent forms")
        SignedInUser.waitUntil { main.findViewById<View>(R.id.consent_library_add_button)?.isShown == true }
        main.requireViewById<View>(R.id.consent_library_add_button).performClick()

        val form = SignedInUser.next(main) as NewConsentFormActivity
        // The choices come from the stored user info's workspace, which a loaded machine may give late.
        SignedInUser.shownOnceAll(form, "Ward 5 consent form")
        SignedInUser.tap(form, "Ward 5 consent form")
        SignedInUser.type(form, "UID", "NHI4321")
        SignedInUser.type(form, "First name", "Jane")
        SignedInUser.tap(form, form.getString(R.string.save))
        SignedInUser.waitUntil { form.isFinishing }
        SignedInUser.returnResult(form, main)

        // The editor opens on the template, for the patient; Draw, a signature, Close, then Save and its confirmation.
        val editor = SignedInUser.next(main) as PDFEditorActivity
        SignedInUser.waitUntil { editor.findViewById<View>(R.id.saveBtn)?.isShown == true }
        shadowOf(editor).clickMenuItem(R.id.menuItemRefresh)
        SignedInUser.idle()
        // The button bar's button (the toolbar shows Save too, the editor's save of the pages).
        val button = editor.requireViewById<Button>(R.id.saveBtn)
        assertEquals(editor.getString(R.string.close), button.text.toString())
        button.performClick()
        SignedInUser.waitUntil { button.text.toString() == editor.getString(R.string.save) }
        button.performClick()
        SignedInUser.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf(editor.getString(R.string.plugin_pdf_stop_editor_text, "NHI4321")), SignedInUser.shownTexts(dialog.window!!.decorView).filter { "NHI4321" in it })
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignedInUser.waitUntil { editor.isFinishing }
        SignedInUser.returnResult(editor, main)

        val stored = TestBackend.get().store.consents.single()
        assertEquals(listOf("NHI4321", "Jane", ward["id"].asString, ana.userId),
            listOf(stored.data["uid"].asString, stored.data["firstName"].asString, stored.data["companyId"].asString, stored.createdBy))
        val shown = SignedInUser.shownOnceAll(main, "NHI4321")
        assertTrue(shown.toString(), "NHI4321" in shown)
    }
}
