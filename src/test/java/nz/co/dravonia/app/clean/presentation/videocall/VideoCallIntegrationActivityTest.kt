package nz.co.dravonia.app.clean.presentation.videocall

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.inject.AppComponent
import call.model.JoinVideoCallDto
import navigation.Navigator
import nz.co.dravonia.app.CoreApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Start / join a video call: the call's entry screen opens the call screen with the call to join, then closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class VideoCallIntegrationActivityTest {
    @Test
    fun callToJoinIsHandedToTheCallScreen() {
        val call = JoinVideoCallDto("conv-1", "call-7", "session-7", "zoom-token", "p-2", false, "user-key")
        val intent = Intent(ApplicationProvider.getApplicationContext(), VideoCallIntegrationActivity::class.java)
            .putExtra("extra.call.dto", call)

        val controller = Robolectric.buildActivity(VideoCallIntegrationActivity::class.java, intent)
        // Its injection as the graph gives it: the graph binds the navigator but not the intent dispatcher, which the
        // injection only fetches.
        val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
        controller.get().navigator = graph.navigatorProvider.get() as Navigator
        controller.get().injected = true
        val activity = controller.setup().get()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(VideoCallActivity::class.java.name, next.component?.className)
        assertEquals(call, next.getParcelableExtra("extra.call.dto", JoinVideoCallDto::class.java))
        assertTrue(activity.isFinishing)
    }
}
