/*
 * Starts from a signed-up user's main screen, hands it a deep link built on the test backend's URL
 * and follows the activity it opens. The form is first submitted empty and checked for the field
 * error and an empty workspace store. It is then named and submitted again. The backend's single
 * workspace is matched against the user's membership by id and against the invite page's shown
 * text by link. The last steps drive the create screen's lifecycle by hand to check that returning
 * to it starts nothing new.
 */
package workspace

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.workspace.WorkspaceInviteActivity
import nz.co.dravonia.app.ui.workspace.CreateWorkspaceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ActivityReflector
import org.robolectric.util.reflector.Reflector.reflector
import start.SignedInUser
import start.TestBackend

/**
 * A signed-in user follows a create-workspace link from the main screen; an empty name is refused with the
 * server's message, a named workspace is created (the user its first member) and its invite page shows its link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class CreateWorkspaceTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun createsANamedWorkspaceAndShowsItsInviteLink() {
        val ana = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana")
        val main = ana.start()

        main.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(TestBackend.get().url() + "create_workspace")))
        val create = SignedInUser.next(main) as CreateWorkspaceActivity
        val name = create.requireViewById<TextInputEditText>(R.id.workspace_name)
        assertTrue(name.isShown && create.requireViewById<View>(R.id.create_button).isShown)

        create.requireViewById<View>(R.id.create_button).performClick()
        // Lets queued main-thread work finish before the field error is read.
        SignedInUser.idle()
        assertEquals("Enter a workspace name.", name.error.toString())
        assertTrue(TestBackend.get().store.workspaces.isEmpty())

        // Typing a name clears the earlier error, which is checked before the second submit.
        name.setText("Ward 5")
        SignedInUser.idle()
        assertNull(name.error)
        create.requireViewById<View>(R.id.create_button).performClick()
        SignedInUser.idle()
        val workspace = TestBackend.get().store.workspaces.values.single()
        assertEquals("Ward 5", workspace.name)
        // The user's account on the backend holds exactly one workspace entry, and its id is the
        // new workspace's id.
        assertEquals(workspace.id, ana.account.workspaces.single()["workspace"].asJsonObject["id"].asString)
        val invite = SignedInUser.next(create) as WorkspaceInviteActivity
        // Idles longer so the invite page can show the link before its texts are read; the texts
        // also serve as the failure message.
        SignedInUser.idle(1000)
        val link = ana.account.workspaces.single()["workspace"].asJsonObject["invitationUri"].asString
        assertTrue(SignedInUser.shownTexts(invite.window.decorView).toString(), link in SignedInUser.shownTexts(invite.window.decorView))

        // Back from the invite page: the create screen, stopped while covered, shows again and opens no second one.
        reflector(ActivityReflector::class.java, create).run { performPause(); performStop(true, "covered") }
        invite.onBackPressedDispatcher.onBackPressed()
        // Restart and resume bring the create screen back as it would be once the invite page has
        // gone.
        reflector(ActivityReflector::class.java, create).run { performRestart(true); performResume(false, "back") }
        // No activity was started after coming back, so the create screen opens neither the invite
        // page nor itself again.
        assertNull(SignedInUser.next(create))
    }
}
