/*
 * Three tests cover joining a call: through the shared setup that taps the call message, through a
 * call screen opened with no call, and through the conversation toolbar's join item. The first and
 * third compare the call id the screen was started with against the backend's call and wait for
 * the leave control. The second expects a leave confirmation dialog instead. Each test relies on
 * CallStart.setUp for activity contexts and picture-in-picture support, and on tearDown to clear
 * queued work.
 */
package videocall

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallActivity
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallService
import nz.co.dravonia.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A call another member started shows in the conversation as its message; the user taps to
 * join it, the app joins that call (POST VideoCalls/{id}/join) and opens the in-call screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class JoinCallJobTest {
    @Before
    fun setUp() = CallStart.setUp()

    @After
    fun tearDown() = CallStart.tearDown()

    @Test
    fun tapOnCallMessageJoinsTheCall() {
        val inCall = CallStart.joinFromCallMessage()
        // The destructuring only gives short names to three of the InCall fields.
        val (me, call, screen) = Triple(inCall.me, inCall.call, inCall.screen)
        assertEquals(call.id, screen.intent.getStringExtra("extra.call.id"))
        // leftOn == null marks a participant still in the call, so this waits until the backend
        // has recorded the join and no leave.
        ChatStart.waitFor("the user in the call") { call.participants.any { it.userId == me.userId && it.leftOn == null } }
        ChatStart.waitFor("the leave button") { runCatching { CallStart.control(inCall, "leave") }.isSuccess }
    }

    @Test
    fun callScreenWithNoCallAsksToLeave() {
        ChatStart.launch(ChatStart.person("ana@example.org", "Ana", "Ruiz"))
        val app = ApplicationProvider.getApplicationContext<CoreApplication>()
        // Starts the call screen with an intent carrying no call id or call extras; setup() moves
        // it through create, start and resume so its dialog can show.
        Robolectric.buildActivity(VideoCallActivity::class.java, Intent(app, VideoCallActivity::class.java)).setup()
        // Takes the most recently shown dialog; with no call to show, the screen is expected to
        // ask about leaving.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && ChatStart.texts(dialog.window!!.decorView).containsAll(
            listOf("Are you sure you want to leave this call?", "Leave")))
    }

    @Test
    fun toolbarJoinVideoCallStartsTheConversationsCall() {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val ward = ChatStart.store.newConversation("Group", "Ward 5 handover", ben.userId, me.userId)
        val app = ApplicationProvider.getApplicationContext<CoreApplication>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val conversation = ChatStart.openFromList(ChatStart.launch(me) as MainActivity, "Ward 5 handover")
        var join: View? = null
        // Polls until the join item exists and is shown, keeping the view in join for the click
        // that follows.
        ChatStart.waitFor("the toolbar's Join video call") {
            join = ChatStart.views(conversation.window.decorView).firstOrNull { it.id == R.id.menuItemJoinConversationVideoCall && it.isShown }
            join != null
        }
        join!!.performClick()

        // The host runs the call service the screen starts and binds, as CallStart does.
        val service = Robolectric.buildService(VideoCallService::class.java).create().get()
        // Registers the service's own binder for its component, so the call screen's bind request
        // reaches this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, VideoCallService::class.java), service.onBind(Intent(app, VideoCallService::class.java)))
        val screen = ChatStart.follow(conversation, VideoCallActivity::class.java)
        // single() fails if the click created no call or more than one, so this also checks that
        // exactly one call was started.
        val call = ChatStart.store.calls.values.single()
        // The new call belongs to the opened conversation and was created by the signed-in user.
        assertEquals(listOf(ward.id, me.userId), listOf(call.conversationId, call.createdBy))
        assertEquals(call.id, screen.intent.getStringExtra("extra.call.id"))
        // The same content-description search as CallStart.control, written inline because there
        // is no InCall here.
        ChatStart.waitFor("the leave button") {
            ChatStart.composeNodes(screen.window.decorView).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("leave") == true }
        }
    }
}
