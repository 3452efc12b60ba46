package nz.co.dravonia.app.clean.presentation.workspace

import android.widget.EditText
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.workspace.EditWorkspaceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser
import start.TestBackend

/**
 * On the workspace details (reached from the workspace profile, opened as the pending profile screen's
 * workspace row would open it) the department field opens the department picker with the workspace's departments;
 * the picked one fills the field and is saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class DepartmentPickerTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun picksAndSavesADepartment() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val id = ana.api("POST", "api/v2/workspaces", """{"name":"Ward 5"}""")!!["id"].asString
        // Departments are set up by the workspace's admins on the web console; the app has no call for it.
        val workspace = TestBackend.get().store.workspaces[id]!!
        val icu = workspace.addDepartment("ICU")["id"].asString
        workspace.addDepartment("Emergency")
        val main = ana.start()
        main.navigator.openWorkspaceProfile(main, id)
        val profile = SignedInUser.next(main)!!
        SignedInUser.idle(1500)
        SignedInUser.tapView(profile.window.decorView, "Details")
        val edit = SignedInUser.next(profile) as EditWorkspaceActivity
        SignedInUser.idle(1500)

        edit.requireViewById<EditText>(R.id.department_name).performClick()
        val picker = SignedInUser.next(edit) as WorkspaceDepartmentPickerActivity
        val shown = SignedInUser.shownOnceAll(picker, "ICU", "Emergency")
        assertTrue(shown.toString(), "ICU" in shown && "Emergency" in shown)
        SignedInUser.tapView(picker.window.decorView, "ICU")
        assertTrue(picker.isFinishing)
        SignedInUser.returnResult(picker, edit)
        assertEquals("ICU", edit.requireViewById<EditText>(R.id.department_name).text.toString())

        edit.binding.toolbar.menu.performIdentifierAction(R.id.save, 0)
        SignedInUser.idle(1000)
        assertEquals(icu, ana.api("GET", "api/v2/user/workspaces/$id")!!["department"].asJsonObject["id"].asString)
    }
}
