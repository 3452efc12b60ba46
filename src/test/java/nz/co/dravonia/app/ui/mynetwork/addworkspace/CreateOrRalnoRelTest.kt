package nz.co.dravonia.app.ui.mynetwork.addworkspace

import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.ui.welcome.signup.addworkspace.RalnoRelActivity
import nz.co.dravonia.app.ui.workspace.CreateWorkspaceActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.SignedInUser

/**
 * The add-a-workspace screen (opened from the main screen as the pending profile screen's "add workspace"
 * does) offers to create a workspace, which opens the create form, to join one by e-mail, which opens the join
 * screen, and to join one by link, which shows how; back closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class CreateOrRalnoRelTest {
    @After
    fun clear() = SignedInUser.clearQueuedWork()

    @Test
    fun opensTheCreateAndJoinScreensShowsTheLinkWayAndGoesBack() {
        val main = SignedInUser.signUp("ana@ward5.example", "Ana", "Moana").start()
        main.startActivity(CreateOrRalnoRelActivity.newIntent(main))
        val add = SignedInUser.next(main) as CreateOrRalnoRelActivity

        SignedInUser.tap(add, "Create a workspace")
        assertTrue(SignedInUser.next(add) is CreateWorkspaceActivity)
        SignedInUser.tap(add, "Join a workspace via email")
        assertTrue(SignedInUser.next(add) is RalnoRelActivity)
        SignedInUser.tap(add, "Join a workspace via link")
        assertTrue(SignedInUser.waitUntil { SignedInUser.shownTexts(add.window.decorView).any { it.startsWith("Ask a member of the workspace for its invitation link") } })
        SignedInUser.tap(add, "")
        assertTrue(add.isFinishing)
    }
}
