/*
 * Checks the contract that opens EditPatientDetailsActivity for a conversation. The built intent
 * targets that activity, and its extras give back the exact input object. A RESULT_OK result
 * yields the Conversation found under "extra.result". A cancelled result yields null, even when
 * the extra is present.
 */
package app.patient

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import nz.co.dravonia.app.clean.presentation.patientdetails.EditPatientDetailsActivity
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.PatientData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** Edit patient details of a conversation: the editor is opened with the conversation's details and its saved conversation comes back. */
@RunWith(RobolectricTestRunner::class)
class EditConversationPatientContractTest {
    private val contract = EditConversationPatientContract()

    @Test
    fun editorOpensWithTheDetailsAndReturnsTheSavedConversation() {
        // The input pairs the conversation id with the patient details to edit.
        val input = EditConversationPatientDetailsInputData("c1", PatientData(uid = "NHI123", firstName = "Ana"))
        val intent = contract.createIntent(ApplicationProvider.getApplicationContext<Context>(), input)

        // The intent is explicit, naming the editor class in its component.
        assertEquals(EditPatientDetailsActivity::class.java.name, intent.component!!.className)
        // The editor reads its input back the way EditPatientDetailsActivity.onCreate does.
        assertSame(input, IntentExtras.readEditPatientDetailsInput(intent.extras!!))

        val saved = Conversation("c1", ConversationType.Case, participants = emptyList(), name = "Ward 7", createdOnUtc = Date(0),
            teamIds = null, teamConversationRequester = null, pinnedOnUtc = null, isLeft = false)
        // With RESULT_OK the Conversation put under "extra.result" is returned, equal to the one
        // saved.
        assertEquals(saved, contract.parseResult(Activity.RESULT_OK, Intent().putExtra("extra.result", saved)))
        // RESULT_CANCELED gives null whatever the intent carries.
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, Intent().putExtra("extra.result", saved)))
    }
}
