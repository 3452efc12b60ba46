package nz.co.dravonia.app.clean.presentation.videocall

import android.app.Notification
import androidx.recyclerview.widget.RecyclerView
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import pushjobs.PushStart
import start.TestBackend

/**
 * A call another member starts in a conversation rings on the user's phone: its push reaches
 * the app, which starts the incoming-call service, and the service shows the call's notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class IncomingCallJobTest {
    @After
    fun clearQueuedWork() = PushStart.clearQueuedWork()

    @Test
    fun callStartedByAnotherMemberRings() {
        // The host's media player plays the ringtone without decoding it.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo() }
        val me = PushStart.signUp("ana.ward@example.org", "Ana", "Ward")
        val ben = PushStart.signUp("ben.hale@example.org", "Ben", "Hale")
        val ward = PushStart.store.newConversation("Group", "Ward 5 handover", ben.userId, me.userId)
        val main = PushStart.launch(me)
        val list = main.requireViewById<RecyclerView>(R.id.recycler_view)
        PushStart.waitFor("the conversation listed") { list.childCount == 1 }

        // Ben starts a call in the conversation from his phone; the backend tells Ana's phone by push.
        val start = Request.Builder().url(TestBackend.get().url() + "api/v2/Conversations/${ward.id}/VideoCalls/start")
            .header("Authorization", "Bearer " + PushStart.store.issueTokens(ben).get("access_token").asString)
            .post(ByteArray(0).toRequestBody()).build()
        OkHttpClient().newCall(start).execute().use { assertEquals(200, it.code) }
        PushStart.deliverPush(PushStart.store.notifications.single { it.userId == me.userId }.pushData())

        // The app starts the ringing service with the call; the host runs it.
        var started: android.content.Intent? = null
        PushStart.waitFor("the ringing service started") {
            started = shadowOf(PushStart.app).nextStartedService
            started?.component?.className == InboundVideoCallService::class.java.name
        }
        val service = Robolectric.buildService(InboundVideoCallService::class.java, started).create().startCommand(0, 1).get()
        PushStart.waitFor("the call's notification") { shadowOf(service).lastForegroundNotification != null }

        val ringing = shadowOf(service).lastForegroundNotification
        assertEquals("Ward 5 handover", ringing.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Ben Hale started a video call", ringing.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(Notification.CATEGORY_CALL, ringing.category)
        assertEquals(listOf("dismiss"), ringing.actions.map { it.title.toString() })
    }
}
