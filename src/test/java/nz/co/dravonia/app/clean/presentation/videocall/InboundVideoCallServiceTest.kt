/*
 * Creates InboundVideoCallService with Robolectric and sets its injected members by hand. It gets
 * a CallInteractorImpl over a CallRepositoryImpl whose data sources throw if touched, and a
 * VideoCallNotificationBuilder over the system notification manager and a
 * SharedPrefsRingtoneManager. lastKidId is preset on the interactor, and the service is created
 * and started with an empty intent. The service shadow then shows the foreground notification, the
 * self-stop, and the cleared lastKidId.
 */
package nz.co.dravonia.app.clean.presentation.videocall

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.auth2.ConversationInteractor
import app.auth2.NotificationListener
import app.connection.CallLocalDataSource
import app.connection.CallRemoteDataSource
import app.connection.SocketConnectionDataSource
import app.entity.VideoCallEntityMapper
import app.notifications2.CeloNotificationManager
import contextholder.ContextHolder
import preferences.DevicePrefs
import app.notifications2.MessageNotificationManager
import app.notifications2.SharedPrefsRingtoneManager
import app.notifications3.VideoCallNotificationBuilder
import app.repository.CallRepositoryImpl
import app.response.CallResponseMapper
import app.mapper.CallModelMapper
import data.CallInteractorImpl
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.lang.reflect.Proxy

/**
 * Incoming call ringing service: a start without calls while nothing rings puts the service in the foreground
 * with a silent progress notification on the call channel (a started foreground service must) and stops it.
 * The ringing itself builds its notification from the stored call message, whose DAO has no implementation in the build.
 */
@RunWith(RobolectricTestRunner::class)
class InboundVideoCallServiceTest {
    /**
     * Unlike a null-returning proxy, this one throws with the method's name, so any call outside
     * the tested path fails the test and names it.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("not on this path: ${m.name}") } as T

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun startWithoutCallsGoesForegroundSilentlyAndStops() {
        // Robolectric's media player rejects a data source that has no media info, so every source
        // is given an empty one and the ringtone can be set.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo() }
        val notifications = context.getSystemService(NotificationManager::class.java)!!
        val ringtones = SharedPrefsRingtoneManager(context, ContextHolder(context))
        // lastKidId is preset so the final check can show that the start cleared it.
        val callInteractor = CallInteractorImpl(CallRepositoryImpl(unused<CallRemoteDataSource>(), unused<CallLocalDataSource>(),
            unused<SocketConnectionDataSource>(), CallResponseMapper(), VideoCallEntityMapper(), CallResponseMapper(),
            VideoCallEntityMapper(), CallModelMapper(), CallModelMapper(), GlobalScope)).apply { lastKidId = "call-1" }

        val controller = Robolectric.buildService(InboundVideoCallService::class.java, Intent())
        controller.get().apply {
            // What the graph injects (InjectedServiceBase.injectOnce), for the members this path reads.
            injected = true
            this.callInteractor = callInteractor
            videoCallNotificationManager = VideoCallNotificationBuilder(
                CeloNotificationManager(notifications, context, DevicePrefs(context), ringtones), ringtones,
                unused<ConversationInteractor>(), unused<NotificationListener>(), unused<MessageNotificationManager>())
        }
        // Started with flags 0 and start id 1.
        val service = controller.create().startCommand(0, 1).get()

        val shadow = shadowOf(service)
        val placeholder: Notification = shadow.lastForegroundNotification
        assertEquals(103, shadow.lastForegroundNotificationId)
        // The notification is a progress placeholder with an indeterminate bar, not a call
        // notification.
        assertEquals(Notification.CATEGORY_PROGRESS, placeholder.category)
        assertTrue(placeholder.extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE))
        // The expected channel id comes from the same ringtone manager, so the check follows
        // however it builds ids from the channel name.
        assertEquals(ringtones.buildChannelId("Inbound video call notifications"), placeholder.channelId)
        // The service stopped itself during the start command.
        assertTrue(shadow.isStoppedBySelf)
        assertNull(callInteractor.lastKidId)
    }
}
