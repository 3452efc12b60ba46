package nz.co.dravonia.app.clean.presentation.videocall

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.inject.AppComponent
import app.repository2.LoginStatusRepository
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.models.UserInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Call ended screen: shown for the call's conversation, it closes itself three seconds later.
 * The user is signed in, as the screen requires.
 * Native graphics keeps its window composition in a sandbox apart from the suite's other Compose screen tests
 * (a window composition starts Compose's global snapshot dispatch, which can leave later ones stuck).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoCallEndedActivityTest {
    @Test
    fun screenClosesItselfThreeSecondsAfterTheCall() {
        val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
        val login = graph.loginStatusRepositoryProvider.get() as LoginStatusRepository
        login.login(UserInfo("u1", features = null), Token("access-1", 3600, "Bearer", "refresh-1"))
        val intent = Intent(ApplicationProvider.getApplicationContext(), VideoCallEndedActivity::class.java)
            .putExtra("extra.conversation.id", "conv-1")
            .putExtra("extra.is.call.ended", true)
        val controller = Robolectric.buildActivity(VideoCallEndedActivity::class.java, intent)
        val activity = controller.setup().get()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertFalse(activity.isFinishing)
        assertTrue(activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!.childCount > 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }
}
