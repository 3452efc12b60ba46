/*
 * Runs the patient lookup on the new-conversation form against the test backend's registry. It
 * turns the lookup feature on in the account, puts two records under one patient ID into the
 * registry, and opens the form's fragment. An unknown ID must raise an alert with a fixed title
 * and message. The known ID must then open the result picker, and the record chosen there comes
 * back to the form's fields.
 */
package app.ui.dialog

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.messages.conversation.create.CreateConversationActivity
import nz.co.dravonia.app.ui.patient.lookup.CylaToResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.SignedInUser
import start.TestBackend

/**
 * On the new conversation's form, a patient ID is looked up in the registry: an unknown one is refused, one of a known
 * ID's records is picked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, qualifiers = "w360dp-h800dp")
class PatientLookupJobTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun aRegistryRecordIsPickedIntoTheForm() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        // Ana's organisation has the registry lookup on; the registry holds two records under one patient ID.
        ana.account.features = JsonObject().apply { addProperty("cylaTo", true); addProperty("photoExport", false); addProperty("onCall", false) }
        // The two records differ only in first name, so the picker must offer a choice rather than
        // fill the form directly.
        for (firstName in listOf("Jane", "Janet")) {
            TestBackend.get().store.registry += JsonObject().apply {
                addProperty("uid", "NHI1234"); addProperty("firstName", firstName); addProperty("lastName", "Doe")
                addProperty("dateOfBirth", "1980-02-03"); addProperty("gender", "Female")
            }
        }
        val main = ana.start()
        // The main screen starts asynchronously, so the button is awaited before the click.
        SignedInUser.waitUntil { main.findViewById<View>(R.id.create_conversion_fab)?.isShown == true }
        main.requireViewById<View>(R.id.create_conversion_fab).performClick()
        val form = SignedInUser.next(main) as CreateConversationActivity
        // single() requires exactly one fragment of this type on the form.
        val fragment = form.supportFragmentManager.fragments.filterIsInstance<CreateConversationFragment>().single()
        SignedInUser.waitUntil { fragment.binding.cylaTo.isShown }
        assertEquals("New conversation", form.supportActionBar!!.title.toString())
        // The form spans the screen, so the filled fields can be seen.
        assertEquals(form.window.decorView.width, fragment.requireView().width)

        // An ID the registry doesn't hold is refused.
        fragment.binding.patientId.setText("NHI0000")
        fragment.binding.cylaTo.performClick()
        // The refused lookup ends in a dialog; the latest one is awaited until it is showing.
        SignedInUser.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val refusal = ShadowDialog.getLatestDialog()
        // Title and message are compared as one list, so a failure shows both texts.
        assertEquals(listOf("Patient not found", "No patient was found for this ID, or the lookup could not be completed. Check the ID and try again."),
            listOf(refusal.requireViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString(),
                refusal.requireViewById<TextView>(android.R.id.message).text.toString()))
        // Dismissed so the second lookup starts from the form with no dialog in front.
        refusal.dismiss()

        fragment.binding.patientId.setText("NHI1234")
        fragment.binding.cylaTo.performClick()

        val picker = SignedInUser.next(form) as CylaToResultActivity
        // Rows are labelled with the ID, last name and first name; this taps the second record,
        // not the first.
        SignedInUser.tapView(picker.window.decorView, "NHI1234 Doe, Janet")
        SignedInUser.tapView(picker.window.decorView, picker.getString(R.string.confirm_patient))
        // After the picker's result is handed back, the fields hold the picked record's values, so
        // a first name of Janet proves the choice was used.
        SignedInUser.returnResult(picker, form)
        assertEquals(listOf("NHI1234", "Janet", "Doe"),
            listOf(fragment.binding.patientId.text.toString(), fragment.binding.firstName.text.toString(), fragment.binding.lastName.text.toString()))
    }
}
