/*
 * Drives a full edit of a case's patient details through the app. A case conversation with stored
 * patient data is opened from the list, its toolbar opens the details screen, and that screen's
 * Edit action opens the editor. The test types new values into the editor, saves, and waits until
 * the test backend's stored patient data changes. Each step waits on what the previous one showed,
 * so the order of calls matters.
 */
package app.patient

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import chat.ChatStart
import com.google.gson.JsonObject
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.patientdetails.EditPatientDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser

/** A case's patient details are edited from the conversation's details and saved to the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class EditPatientDetailsJobTest {
    /**
     * Clears the work ChatStart queued, so none of it carries into the next test.
     */
    @After
    fun clearQueuedWork() = ChatStart.clearQueuedWork()

    @Test
    fun casePatientDetailsAreEdited() {
        // Two people are needed for the case: the signed-in user and one other participant.
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val case = ChatStart.store.newConversation("Case", "Bed 3 review", me.userId, ben.userId)
        // The stored patient is shown on the details screen as "Jane Doe", which the wait below
        // looks for.
        case.patientData = JsonObject().apply { addProperty("uid", "NHI1234"); addProperty("firstName", "Jane"); addProperty("lastName", "Doe") }
        // Launches the app signed in as me, then opens the case by its name in the conversation
        // list.
        val conversation = ChatStart.openFromList(ChatStart.launch(me), "Bed 3 review")
        // The toolbar tap is what starts the details screen followed below.
        conversation.requireViewById<View>(R.id.toolbar).performClick()
        val details = ChatStart.follow(conversation, nz.co.dravonia.app.clean.presentation.conversation.details.NewConversationDetailsActivity::class.java)
        // The edit action is only looked for once the patient's name is on screen.
        ChatStart.waitFor("the case's patient") { "Jane Doe" in SignedInUser.shownTexts(details.window.decorView) }
        // The patient row's Edit (the last one on the screen).
        SignedInUser.composeNodes(details).last {
            // A node matches when its joined text equals the Edit string and it has a click
            // action; last() takes the final match.
            it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString { t -> t.text } == details.getString(R.string.edit) &&
                it.config.contains(SemanticsActions.OnClick)
        }.config[SemanticsActions.OnClick].action!!.invoke()

        // ChatStart.follow picks up the editor started by the click.
        val editor = ChatStart.follow(details, EditPatientDetailsActivity::class.java)
        // Fields are found by their label strings, so each typed value goes to the labelled field.
        SignedInUser.type(editor, editor.getString(R.string.uid_label), "NHI7777")
        SignedInUser.type(editor, editor.getString(R.string.first_name_label), "Mere")
        SignedInUser.type(editor, editor.getString(R.string.last_name_label), "Tane")
        SignedInUser.tap(editor, editor.getString(R.string.save))
        // The wait is only on the first name; the assert then checks that the id and last name
        // were saved too.
        ChatStart.waitFor("the details saved") { case.patientData["firstName"]?.asString == "Mere" }
        assertEquals(listOf("NHI7777", "Tane"), listOf(case.patientData["uid"].asString, case.patientData["lastName"].asString))
    }
}
