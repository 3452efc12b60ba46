package nz.co.dravonia.app.ui.workspace

import android.widget.EditText
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser

/**
 * A member opens their workspace's details from its profile (opened as the pending profile screen's
 * workspace row would open it), the form shows the workspace and their e-mail (shown only: the save sends the position
 * and department; the e-mail is the one confirmed on joining), and a new position is saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class EditWorkspaceTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun savesANewPosition() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val id = ana.api("POST", "api/v2/workspaces", """{"name":"Ward 5"}""")!!["id"].asString
        val edit = SignedInUser.workspaceDetails(ana.start(), id) as EditWorkspaceActivity
        val shown = SignedInUser.shownTexts(edit.window.decorView)
        assertTrue(shown.toString(), "Ward 5" in shown && "ana@ward5.example" in shown)
        assertFalse(edit.requireViewById<EditText>(R.id.email).isEnabled)

        edit.requireViewById<EditText>(R.id.position).setText("Charge nurse")
        SignedInUser.idle()
        edit.binding.toolbar.menu.performIdentifierAction(R.id.save, 0)
        SignedInUser.idle(1000)
        assertEquals("Charge nurse", ana.api("GET", "api/v2/user/workspaces/$id")!!["position"].asString)
    }
}
