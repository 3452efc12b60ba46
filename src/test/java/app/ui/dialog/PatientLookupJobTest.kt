package app.ui.dialog

import android.view.View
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
import start.SignedInUser
import start.TestBackend

/** Job 72: on the new conversation's form, a patient ID is looked up in the registry and one of its records picked. */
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
        for (firstName in listOf("Jane", "Janet")) {
            TestBackend.get().store.registry += JsonObject().apply {
                addProperty("uid", "NHI1234"); addProperty("firstName", firstName); addProperty("lastName", "Doe")
                addProperty("dateOfBirth", "1980-02-03"); addProperty("gender", "Female")
            }
        }
        val main = ana.start()
        SignedInUser.waitUntil { main.findViewById<View>(R.id.create_conversion_fab)?.isShown == true }
        main.requireViewById<View>(R.id.create_conversion_fab).performClick()
        val form = SignedInUser.next(main) as CreateConversationActivity
        val fragment = form.supportFragmentManager.fragments.filterIsInstance<CreateConversationFragment>().single()
        SignedInUser.waitUntil { fragment.binding.cylaTo.isShown }
        fragment.binding.patientId.setText("NHI1234")
        fragment.binding.cylaTo.performClick()

        val picker = SignedInUser.next(form) as CylaToResultActivity
        SignedInUser.tapView(picker.window.decorView, "NHI1234 Doe, Janet")
        SignedInUser.tapView(picker.window.decorView, picker.getString(R.string.confirm_patient))
        SignedInUser.returnResult(picker, form)
        assertEquals(listOf("NHI1234", "Janet", "Doe"),
            listOf(fragment.binding.patientId.text.toString(), fragment.binding.firstName.text.toString(), fragment.binding.lastName.text.toString()))
    }
}
