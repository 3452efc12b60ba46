/*
 * Ana creates Ward 5 over the API. Ben, signed up on another domain, goes from
 * CreateOrRalnoRelActivity into RalnoRelActivity. He enters his work e-mail and the code the
 * backend sent to it, then fills the details screen: the workspace comes from the picker's
 * returned result and the position is typed through the input connection. After Save the
 * membership is read back over the API, so both the screen flow and the stored result are checked.
 */
package nz.co.dravonia.app.clean.presentation.workspace

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.gson.JsonPrimitive
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.mynetwork.addworkspace.CreateOrRalnoRelActivity
import nz.co.dravonia.app.ui.mynetwork.addworkspace.newIntent
import nz.co.dravonia.app.ui.welcome.signup.addworkspace.RalnoRelActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.SignedInUser
import start.TestBackend

/**
 * Ben joins Ana's workspace with his work e-mail: the add-a-workspace screen's "Join a workspace via email",
 * the e-mail, its code from the backend's outbox (RalnoRelConfirmEmailFragment finds Ward 5 for that address), then
 * the workspace details: the workspace picked and saved makes him a member, with the position he typed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class JoinWorkspaceByEmailTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun joinsTheWorkspaceOfHisWorkEmail() {
        // Ana's address is on the same domain as the work e-mail Ben enters later.
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val id = ana.api("POST", "api/v2/workspaces", """{"name":"Ward 5"}""")!!["id"].asString
        // Ben's sign-up address is on another domain, so the workspace found comes from the work
        // e-mail alone.
        val ben = SignedInUser.signUp("ben@mail.example", "Ben", "Kahu")
        val main = ben.start()
        // The screen is started from main and picked up as main's next started activity.
        main.startActivity(CreateOrRalnoRelActivity.newIntent(main))
        val add = SignedInUser.next(main) as CreateOrRalnoRelActivity
        SignedInUser.tap(add, "Join a workspace via email")
        val join = SignedInUser.next(add) as RalnoRelActivity
        SignedInUser.idle(1000)

        join.requireViewById<EditText>(R.id.join_email).setText("ben@ward5.example")
        SignedInUser.idle()
        SignedInUser.tapView(join.window.decorView, "Next")
        // Polls until the screen shows the address, meaning the code step is displayed.
        assertTrue(SignedInUser.waitUntil { SignedInUser.shownTexts(join.window.decorView).any { "ben@ward5.example" in it } })
        // The code field is found by its view tag and filled with the code the backend sent to
        // that address.
        join.window.decorView.findViewWithTag<EditText>("binding_1")
            .setText(TestBackend.get().store.lastCodeSentTo("ben@ward5.example"))
        SignedInUser.idle()
        SignedInUser.tapView(join.window.decorView, "Confirm")
        // The details screen is reached once its e-mail field holds the confirmed address.
        assertTrue(SignedInUser.waitUntil { join.findViewById<EditText>(R.id.join_details_email)?.text.toString() == "ben@ward5.example" })

        join.requireViewById<EditText>(R.id.join_details_workspace).performClick()
        val picker = SignedInUser.next(join) as WorkspaceDepartmentPickerActivity
        SignedInUser.shownOnceAll(picker, "Ward 5")
        SignedInUser.tapView(picker.window.decorView, "Ward 5")
        // The picker's result is handed back to the join screen, which fills the workspace field.
        SignedInUser.returnResult(picker, join)
        assertEquals("Ward 5", join.requireViewById<EditText>(R.id.join_details_workspace).text.toString())
        // His position, typed on the keyboard (into the field's own text), is saved with the membership.
        join.requireViewById<EditText>(R.id.join_details_position).onCreateInputConnection(EditorInfo())!!.commitText("Charge nurse", 1)
        SignedInUser.idle()
        SignedInUser.tapView(join.window.decorView, "Save")
        assertTrue(SignedInUser.waitUntil { join.isFinishing })
        assertEquals("Workspace joined", ShadowToast.getTextOfLatestToast())
        // Read back as Ben over the API, so the membership is checked on the backend.
        val membership = ben.api("GET", "api/v2/user/workspaces/$id")!!
        assertEquals("ben@ward5.example", membership["email"].asString)
        // Comparing with a JsonPrimitive fails if the position is missing or JSON null.
        assertEquals(JsonPrimitive("Charge nurse"), membership["position"])
    }
}
