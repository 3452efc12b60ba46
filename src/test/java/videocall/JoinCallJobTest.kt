package videocall

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallActivity
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallService
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.widgets.messagelist.VideoCallMessageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 74: a call another member started shows in the conversation as its message; the user taps to
 * join it, the app joins that call (POST VideoCalls/{id}/join) and opens the in-call screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class JoinCallJobTest {
    // The call screen reads its display (Activity.getDisplay()), which the host gives activity contexts only.
    @Before
    fun activityContexts() {
        System.setProperty("robolectric.createActivityContexts", "true")
    }

    @After
    fun clear() {
        System.clearProperty("robolectric.createActivityContexts")
        ChatStart.clearQueuedWork()
    }

    @Test
    fun tapOnCallMessageJoinsTheCall() {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val ward = ChatStart.store.newConversation("Group", "Ward 5 handover", ben.userId, me.userId)
        // Ben starts a call in the conversation from his phone.
        val call = ChatStart.store.startCall(ward, ben)
        // The user has allowed the camera and microphone.
        shadowOf(ApplicationProvider.getApplicationContext<CoreApplication>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        val main = ChatStart.launch(me) as MainActivity
        val conversation = ChatStart.openFromList(main, "Ward 5 handover")
        var callMessage: VideoCallMessageView? = null
        ChatStart.waitFor("the call's message") {
            callMessage = ChatStart.messageRows(conversation).flatMap { ChatStart.views(it) }.filterIsInstance<VideoCallMessageView>()
                .firstOrNull { ChatStart.texts(it).contains("Ben Hale started a video call") }
            callMessage != null
        }
        callMessage!!.binding.callStatusText.performClick()

        // The host runs the call service the screen starts and binds (its binder goes to the screen).
        val app = ApplicationProvider.getApplicationContext<CoreApplication>()
        val service = Robolectric.buildService(VideoCallService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, VideoCallService::class.java), service.onBind(Intent(app, VideoCallService::class.java)))
        val screen = ChatStart.follow(conversation, VideoCallActivity::class.java)
        assertEquals(call.id, screen.intent.getStringExtra("extra.call.id"))
        ChatStart.waitFor("the user in the call") { call.participants.any { it.userId == me.userId && it.leftOn == null } }
        ChatStart.waitFor("the leave button") { ChatStart.composeNodes(screen.window.decorView).isNotEmpty() }
        ChatStart.composeNode(screen.window.decorView, "Leave")
    }
}
