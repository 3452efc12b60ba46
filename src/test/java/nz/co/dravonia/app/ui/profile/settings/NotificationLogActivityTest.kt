package nz.co.dravonia.app.ui.profile.settings

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.NotificationLogDatabase
import app.data.NotificationLogEntity
import app.data.NotificationStatus2
import app.inject.AppComponent
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.CoreApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/**
 * Diagnostics (job 106): the notification log screen lists the logged notifications stored on the device, newest first.
 * Its injection is done as GeneratedActivityBase does it, from the app's graph; the graph doesn't bind the
 * notification controller, which the screen never reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class NotificationLogActivityTest {
    private fun entry(id: String, status: NotificationStatus2, at: Long) = NotificationLogEntity(id, "conv-1", "m-$id",
        "body", "title", status, null, null, null, "u1", "u1", true, true, "Ana", "Text", null, Date(at))

    @Test
    fun storedNotificationsAreListed() {
        val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
        val dao = graph.notificationDaoProvider.get() as NotificationLogDatabase
        runBlocking {
            dao.upsert(entry("n-1", NotificationStatus2.RECEIVED, 1_700_000_000_000))
            dao.upsert(entry("n-2", NotificationStatus2.QUEUED, 1_700_000_060_000))
        }
        val controller = Robolectric.buildActivity(NotificationLogActivity::class.java)
        controller.get().injected = true
        controller.get().notificationLogEntityDao = dao
        val activity = controller.setup().get()

        // The log is read in pages on a background executor, as AppStart waits for the app's background work.
        val end = System.currentTimeMillis() + 10_000
        while (activity.adapter.itemCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("n-2", "n-1"), activity.adapter.currentList!!.map { (it as NotificationLogEntity).notificationId })
    }
}
