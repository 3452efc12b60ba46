package videocall

import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 74: a call another member started shows in the conversation as its message; the user taps to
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
        val (me, call, screen) = Triple(inCall.me, inCall.call, inCall.screen)
        assertEquals(call.id, screen.intent.getStringExtra("extra.call.id"))
        ChatStart.waitFor("the user in the call") { call.participants.any { it.userId == me.userId && it.leftOn == null } }
        ChatStart.waitFor("the leave button") { runCatching { CallStart.control(inCall, "leave") }.isSuccess }
    }
}
