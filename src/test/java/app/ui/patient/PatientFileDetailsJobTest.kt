/*
 * Shares a patient file in a conversation through the fixture store, then opens it as the
 * receiving user. openSharedFile creates both people, the conversation, the file with its patient
 * record and PDF bytes, and a PatientFile message pointing at it. It then opens the conversation,
 * waits for the file's message view and clicks it. One test reads the details screen's texts. The
 * other opens the viewer and checks that the cached copy is stored encrypted but read back intact
 * through the app's content provider.
 */
package app.ui.patient

import android.widget.Button
import chat.ChatStart
import com.google.gson.JsonObject
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.provider.EncryptedFileProvider
import nz.co.dravonia.app.ui.library.document.details.PatientFileDetailsActivity
import nz.co.dravonia.app.ui.library.document.viewer.PatientFileViewerActivity
import nz.co.dravonia.app.ui.widgets.messagelist.PDFMessageView
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import patientfile.PatientFileViewerFragment

/**
 * A patient file a colleague shared in a conversation opens from its message and shows the file's
 * details and its patient, fetched from the backend; its View file opens the document in the viewer. The
 * document is kept in the app's cache encrypted, through the manifest's file provider.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class PatientFileDetailsJobTest {
    @After
    fun clearQueuedWork() = ChatStart.clearQueuedWork()

    /**
     * A minimal PDF: a header line and an end marker. These bytes are stored as the file and also
     * expected back from the viewer.
     */
    private val pdf = "%PDF-1.4\n%%EOF\n".toByteArray()

    /** Ben shares a patient file in a conversation with the signed-in Ana, who opens it from its message. */
    private fun openSharedFile(): PatientFileDetailsActivity {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val ward = ChatStart.store.newConversation("Group", "Ward 5 handover", ben.userId, me.userId)
        val patient = JsonObject().apply {
            addProperty("uid", "ABC1234")
            addProperty("firstName", "Jane")
            addProperty("lastName", "Doe")
            addProperty("dateOfBirth", "1980-03-05")
            addProperty("gender", "Female")
        }
        // The file is owned by the sharing person and carries the patient record and the PDF
        // bytes.
        val file = ChatStart.store.addPatientFile(ben.userId, "Discharge summary", "Ward 5, bed 3", patient, pdf)
        // The message has empty text and type PatientFile; its metadata, set afterwards, points it
        // at the new file's id.
        ChatStart.store.post(ward, ben.userId, "", null, null, null, "PatientFile").metadata = ChatStart.store.patientFileMetadata(file.id)

        val conversation = ChatStart.openFromList(ChatStart.launch(me), "Ward 5 handover")
        var shared: PDFMessageView? = null
        // The view found inside the wait is kept in a var so it can be clicked once the wait ends.
        ChatStart.waitFor("the shared file's message") {
            shared = ChatStart.messageRows(conversation).flatMap { ChatStart.views(it) }.filterIsInstance<PDFMessageView>()
                .firstOrNull { it.isShown && "Discharge summary" in ChatStart.texts(it) }
            shared != null
        }
        shared!!.performClick()

        return ChatStart.follow(conversation, PatientFileDetailsActivity::class.java)
    }

    @Test
    fun sharedFileOpensWithItsDetails() {
        val details = openSharedFile()
        val root = details.window.decorView
        ChatStart.waitFor("the file's details") { "Discharge summary" in ChatStart.texts(root) }
        val shown = ChatStart.texts(root)
        // The date of birth 1980-03-05 must be shown as 05 Mar 1980; the other values appear as
        // stored.
        assertTrue(shown.toString(), shown.containsAll(listOf("Ward 5, bed 3", "ABC1234", "Doe", "Jane", "05 Mar 1980", "Female")))
        assertTrue(details.requireViewById<Button>(R.id.viewFileButton).isShown)
    }

    @Test
    fun viewFileShowsTheDocumentKeptEncrypted() {
        val details = openSharedFile()
        val view = details.requireViewById<Button>(R.id.viewFileButton)
        ChatStart.waitFor("the file's details") { view.isShown }
        view.performClick()

        val viewer = ChatStart.follow(details, PatientFileViewerActivity::class.java)
        val fragment = viewer.supportFragmentManager.fragments.filterIsInstance<PatientFileViewerFragment>().single()
        // Both are needed: a cached path alone does not mean the loading state has ended.
        ChatStart.waitFor("the document downloaded") { fragment.presenter.cachedFilePath != null && !fragment.viewState.loading }
        assertEquals("Discharge summary", viewer.supportActionBar!!.title)
        assertFalse(fragment.binding!!.loadingBar.isShown)
        val uri = fragment.presenter.cachedFilePath!!
        // The manifest's provider (the app's own) serves the cache; the file it keeps is not the document's bytes.
        assertTrue(viewer.contentResolver.acquireContentProviderClient(uri)!!.use { it.localContentProvider } is EncryptedFileProvider)
        // Reads the raw stored file in the cache directory, named by the URI's last path segment.
        val kept = java.io.File(viewer.cacheDir, uri.lastPathSegment!!).readBytes()
        // ISO_8859_1 maps every byte to one character, so the search works on any bytes; the PDF
        // header must not appear in them.
        assertFalse(String(kept, Charsets.ISO_8859_1).contains("%PDF"))
        val shown = viewer.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        // Read through the provider, the same URI yields exactly the original bytes, so the
        // provider decodes what it keeps.
        assertArrayEquals(pdf, shown)
    }
}
