package app.ui.patient

import android.widget.Button
import chat.ChatStart
import com.google.gson.JsonObject
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.library.document.details.PatientFileDetailsActivity
import nz.co.dravonia.app.ui.widgets.messagelist.PDFMessageView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 69: a patient file a colleague shared in a conversation opens from its message and shows the file's details and
 * its patient, fetched from the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class PatientFileDetailsJobTest {
    @After
    fun clearQueuedWork() = ChatStart.clearQueuedWork()

    @Test
    fun sharedFileOpensWithItsDetails() {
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
        val file = ChatStart.store.addPatientFile(ben.userId, "Discharge summary", "Ward 5, bed 3", patient, "%PDF-1.4\n%%EOF\n".toByteArray())
        ChatStart.store.post(ward, ben.userId, "", null, null, null, "PatientFile").metadata = ChatStart.store.patientFileMetadata(file.id)

        val conversation = ChatStart.openFromList(ChatStart.launch(me), "Ward 5 handover")
        var shared: PDFMessageView? = null
        ChatStart.waitFor("the shared file's message") {
            shared = ChatStart.messageRows(conversation).flatMap { ChatStart.views(it) }.filterIsInstance<PDFMessageView>()
                .firstOrNull { it.isShown && "Discharge summary" in ChatStart.texts(it) }
            shared != null
        }
        shared!!.performClick()

        val details = ChatStart.follow(conversation, PatientFileDetailsActivity::class.java)
        val root = details.window.decorView
        ChatStart.waitFor("the file's details") { "Discharge summary" in ChatStart.texts(root) }
        val shown = ChatStart.texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("Ward 5, bed 3", "ABC1234", "Doe", "Jane", "05 Mar 1980", "Female")))
        assertTrue(details.requireViewById<Button>(R.id.viewFileButton).isShown)
    }
}
