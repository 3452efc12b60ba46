package videocall

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.Store
import chat.ChatStart
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallActivity
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallService
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity
import nz.co.dravonia.app.ui.widgets.messagelist.VideoCallMessageView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The call jobs' start: Ben starts a call in "Ward 5 handover", the signed-in user (Ana) opens the
 * conversation, taps its call message to join, and the in-call screen opens; the host runs the call
 * service the screen starts and binds. The call screen reads its display (Activity.getDisplay()),
 * which the host gives activity contexts only: tests using this call [setUp] and [tearDown].
 */
object CallStart {
    /**
     * Before each call test: activity contexts, the host's media player (the dial tone) plays without decoding, and
     * the phone offers picture-in-picture (the host's package manager lists no such feature).
     */
    fun setUp() {
        System.setProperty("robolectric.createActivityContexts", "true")
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo() }
        val app = ApplicationProvider.getApplicationContext<CoreApplication>()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
    }

    fun tearDown() {
        System.clearProperty("robolectric.createActivityContexts")
        ChatStart.clearQueuedWork()
    }

    class InCall(
        val me: Store.Account,
        val call: Store.VideoCall,
        val conversation: ConversationActivity,
        val screen: VideoCallActivity,
        val service: VideoCallService,
        val serviceStart: Intent?,
    )

    fun joinFromCallMessage(): InCall {
        val me = ChatStart.person("ana@example.org", "Ana", "Ruiz")
        val ben = ChatStart.person("ben@example.org", "Ben", "Hale")
        val ward = ChatStart.store.newConversation("Group", "Ward 5 handover", ben.userId, me.userId)
        // Ben starts a call in the conversation from his phone.
        val call = ChatStart.store.startCall(ward, ben)
        // The user has allowed the camera and microphone.
        val app = ApplicationProvider.getApplicationContext<CoreApplication>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        val main = ChatStart.launch(me) as MainActivity
        val conversation = ChatStart.openFromList(main, "Ward 5 handover")
        tapCallMessage(conversation)

        // The host runs the call service the screen starts and binds (its binder goes to the screen).
        val service = Robolectric.buildService(VideoCallService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, VideoCallService::class.java), service.onBind(Intent(app, VideoCallService::class.java)))
        val screen = ChatStart.follow(conversation, VideoCallActivity::class.java)
        val serviceStart = generateSequence { shadowOf(app).nextStartedService }
            .firstOrNull { it.component?.className == VideoCallService::class.java.name }
        return InCall(me, call, conversation, screen, service, serviceStart)
    }

    /** Taps Ben's call message in [conversation] to join (or go back to) the call. */
    fun tapCallMessage(conversation: ConversationActivity) {
        var callMessage: VideoCallMessageView? = null
        ChatStart.waitFor("the call's message") {
            callMessage = ChatStart.messageRows(conversation).flatMap { ChatStart.views(it) }.filterIsInstance<VideoCallMessageView>()
                .firstOrNull { ChatStart.texts(it).contains("Ben Hale started a video call") }
            callMessage != null
        }
        callMessage!!.binding.callStatusText.performClick()
    }

    /** Runs the service's start command the screen sent, as the system would. */
    fun runService(inCall: InCall) {
        inCall.service.onStartCommand(inCall.serviceStart, 0, 1)
    }

    /** The compose node under the call screen described as [description] (the call controls' icons). */
    fun control(inCall: InCall, description: String): SemanticsNode =
        ChatStart.composeNodes(inCall.screen.window.decorView)
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
}
