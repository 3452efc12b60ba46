package videocall

import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * In the call, the screen shows the waiting line while the user is alone, the participants
 * (the user) and its controls: the user mutes and unmutes, turns the camera off, opens the audio output sheet, and
 * moves the call into picture-in-picture, where it goes on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class InCallScreenJobTest {
    @Before
    fun setUp() = CallStart.setUp()

    @After
    fun tearDown() = CallStart.tearDown()

    @Test
    fun callControlsActOnTheCall() {
        val inCall = CallStart.joinFromCallMessage()
        CallStart.runService(inCall)
        val screen = inCall.screen.window.decorView
        ChatStart.waitFor("the waiting line") { runCatching { ChatStart.composeNode(screen, "Waiting for others to join") }.isSuccess }
        ChatStart.waitFor("the user among the participants") { runCatching { ChatStart.composeNode(screen, "Ana Ruiz") }.isSuccess }

        // The controls react once the session is joined.
        ChatStart.waitFor("the mute button enabled") { ChatStart.tap(CallStart.control(inCall, "mute")) }
        ChatStart.waitFor("the microphone muted") { runCatching { CallStart.control(inCall, "unmute") }.isSuccess }
        ChatStart.tap(CallStart.control(inCall, "unmute"))
        ChatStart.waitFor("the microphone on again") { runCatching { CallStart.control(inCall, "mute") }.isSuccess }

        ChatStart.tap(CallStart.control(inCall, "camera on"))
        ChatStart.waitFor("the camera off") { runCatching { CallStart.control(inCall, "camera off") }.isSuccess }

        ChatStart.tap(CallStart.control(inCall, "audio output"))
        ChatStart.waitFor("the audio output sheet") { runCatching { ChatStart.composeNode(screen, "Audio output") }.isSuccess }

        ChatStart.tap(ChatStart.composeNode(screen, "Picture in picture"))
        assertTrue(inCall.screen.isInPictureInPictureMode && !inCall.screen.isFinishing)
    }

    @Test
    fun callScreenOpenedAgainFromTheConversationListsTheParticipants() {
        val inCall = CallStart.joinFromCallMessage()
        CallStart.runService(inCall)
        ChatStart.waitFor("the user among the participants") { runCatching { ChatStart.composeNode(inCall.screen.window.decorView, "Ana Ruiz") }.isSuccess }

        // Back in the conversation, the call's message opens the ongoing call's screen by its id alone.
        CallStart.tapCallMessage(inCall.conversation)
        val again = ChatStart.follow(inCall.conversation, VideoCallActivity::class.java)
        assertFalse(again.intent.hasExtra("extra.call.dto"))
        ChatStart.waitFor("the user among the participants again") { runCatching { ChatStart.composeNode(again.window.decorView, "Ana Ruiz") }.isSuccess }
    }
}
