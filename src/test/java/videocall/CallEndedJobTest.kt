/*
 * Joins a call through the shared call setup, runs the service's start command and waits for the
 * leave control before tapping it. It then follows the activity started from the call screen. The
 * waits are ordered: the call screen must be finishing and the ended screen must show the
 * conversation's title before its automatic close is awaited, with a fifteen-second limit for that
 * close.
 */
package videocall

import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallEndedActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Leaving the call closes the call screen and shows the call ended screen of its
 * conversation, which closes itself a few seconds later.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class CallEndedJobTest {
    @Before
    fun setUp() = CallStart.setUp()

    @After
    fun tearDown() = CallStart.tearDown()

    @Test
    fun leavingShowsTheEndedScreen() {
        val inCall = CallStart.joinFromCallMessage()
        CallStart.runService(inCall)
        // runCatching turns the exception from a missing control into false, so waitFor keeps
        // polling until the control appears.
        ChatStart.waitFor("the leave button") { runCatching { CallStart.control(inCall, "leave") }.isSuccess }
        ChatStart.tap(CallStart.control(inCall, "leave"))

        val ended = ChatStart.follow(inCall.screen, VideoCallEndedActivity::class.java)
        ChatStart.waitFor("the call screen to close") { inCall.screen.isFinishing }
        ChatStart.waitFor("the conversation's title") { runCatching { ChatStart.composeNode(ended.window.decorView, "Ward 5 handover") }.isSuccess }
        ChatStart.waitFor("the ended screen to close", millis = 15_000) { ended.isFinishing }
    }
}
