/*
 * Joins a call and runs the service's start command by hand. It then checks the service's
 * foreground notification, titled with the conversation and flagged as ongoing, and waits for the
 * video SDK to report a session. After tapping leave, it waits for the service to stop itself and
 * for the backend to record that the user left.
 */
package videocall

import android.app.Notification
import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import us.zoom.sdk.ZoomVideoSDK

/**
 * While the user is in a call, the call service joins the video session and stays in the
 * foreground with the call's notification; leaving the call ends the service and its notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class OngoingCallJobTest {
    @Before
    fun setUp() = CallStart.setUp()

    @After
    fun tearDown() = CallStart.tearDown()

    @Test
    fun ongoingCallShowsItsNotificationWhileItLasts() {
        val inCall = CallStart.joinFromCallMessage()
        CallStart.runService(inCall)

        ChatStart.waitFor("the ongoing call's notification") { shadowOf(inCall.service).lastForegroundNotification != null }
        val ongoing = shadowOf(inCall.service).lastForegroundNotification
        assertEquals("Ward 5 handover", ongoing.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // FLAG_ONGOING_EVENT is one bit of flags, so it is masked out and compared with zero.
        assertTrue(ongoing.flags and Notification.FLAG_ONGOING_EVENT != 0)
        ChatStart.waitFor("the video session") { ZoomVideoSDK.getInstance().isInSession }

        ChatStart.tap(CallStart.control(inCall, "leave"))
        ChatStart.waitFor("the service to stop") { shadowOf(inCall.service).isStoppedBySelf }
        // none() passes only once no participation of the user with an unset leftOn remains, that
        // is after the leave is recorded.
        ChatStart.waitFor("the user to leave the call") { inCall.call.participants.none { it.userId == inCall.me.userId && it.leftOn == null } }
    }
}
