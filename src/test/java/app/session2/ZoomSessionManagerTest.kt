/*
 * Walks one ZoomSessionManager through a call with the Zoom Video SDK, checking callState and
 * participants after each step: joined, muted, left, released. The manager's scope uses
 * Dispatchers.Unconfined, so work launched in it starts at once on the calling thread.
 */
package app.session2

import androidx.test.core.app.ApplicationProvider
import app.membership.CallParticipantsState
import app.membership.MembershipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.sdk.ZoomVideoSDK
import us.zoom.sdk.ZoomVideoSDKSessionContext
import us.zoom.sdk.ZoomVideoSDKVideoOption

/** The ongoing call's session: joining, a mute seen in the participants, leaving and release. */
@RunWith(RobolectricTestRunner::class)
class ZoomSessionManagerTest {
    @Test
    fun sessionEventsReachTheCallState() {
        val manager = ZoomSessionManager(ApplicationProvider.getApplicationContext(), CoroutineScope(Dispatchers.Unconfined), null)
        // Joined as the call service does it: SDK started, delegate listening, then the session.
        val sdk = manager.initializeSdk() as ZoomVideoSDK
        // The delegate is attached before joinSession so the join events reach the manager.
        manager.listener = ZoomSessionDelegate(manager)
        sdk.addListener(manager.listener)
        manager.session = sdk.joinSession(ZoomVideoSDKSessionContext().apply {
            sessionName = "conv-1"; userName = "Ana"; token = "t"; videoOption = ZoomVideoSDKVideoOption().apply { localVideoOn = true }
        })
        assertEquals(MembershipState.JOINED, manager.callState.value)

        sdk.audioHelper.muteAudio(manager.session.mySelf)
        // The only participant is the local user: muted by the previous line, with the camera on
        // through localVideoOn.
        val me = (manager.participants.value as List<*>).single() as CallParticipantsState
        assertTrue(me.isMyself && me.isMuted && me.isCameraOn)

        manager.leaveSession()
        assertEquals(MembershipState.LEFT, manager.callState.value)
        // release goes past LEFT back to NONE and empties the participant list.
        manager.release()
        assertEquals(MembershipState.NONE, manager.callState.value)
        assertEquals(emptyList<Any>(), manager.participants.value)
    }
}
