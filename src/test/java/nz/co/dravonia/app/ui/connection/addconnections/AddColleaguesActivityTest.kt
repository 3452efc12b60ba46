/*
 * Signs a user in with fixed user and token values, starts AddColleaguesActivity, clicks its
 * invite layout, and reads the next started intent from the activity's shadow. The test passes
 * when that intent targets EmailInviteActivity and carries, under the extra key "InviteType", a
 * parcelable read as a NavigationDestination that equals UserDestination.INSTANCE.
 */
package nz.co.dravonia.app.ui.connection.addconnections

import androidx.test.core.app.ApplicationProvider
import app.inject.AppComponent
import app.repository2.LoginStatusRepository
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.ui.connection.addColleagues.EmailInviteActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Add colleagues: "invite by email" opens the email invite screen for inviting colleagues to the user.
 * The user is signed in, as the screen requires.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class AddColleaguesActivityTest {
    @Test
    fun inviteByEmailOpensTheEmailInvite() {
        val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
        val login = graph.loginStatusRepositoryProvider.get() as LoginStatusRepository
        login.login(UserInfo("u1", features = null), Token("access-1", 3600, "Bearer", "refresh-1"))
        val controller = Robolectric.buildActivity(AddColleaguesActivity::class.java)
        val activity = controller.setup().get()

        activity.binding.inviteLayout.performClick()

        // nextStartedActivity is null if the click started nothing; the next line would then fail
        // with a null error rather than with an assertion.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(EmailInviteActivity::class.java.name, next.component?.className)
        assertEquals(app.invite.UserDestination.INSTANCE, next.getParcelableExtra("InviteType", app.invite.NavigationDestination::class.java))
    }
}
