/*
 * Seeds two rows into the notification log store taken from the app's component graph, opens
 * NotificationLogActivity from the drawer's settings, and checks the order of the adapter's list
 * before deleting. The entry helper fixes every field except the id, status and time, so only
 * those differ between the rows. Deletion goes through the toolbar menu and then the latest
 * AlertDialog's positive button.
 */
package nz.co.dravonia.app.ui.profile.settings

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.data.NotificationLogDatabase
import app.data.NotificationLogEntity
import app.data.NotificationStatus2
import app.inject.AppComponent
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.ui.main.SignedInStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/**
 * Diagnostics: from the drawer's settings, the notification log lists the notifications the device logged,
 * newest first, and its delete item clears them once confirmed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class NotificationLogActivityTest {
    @After
    fun clearQueuedWork() = SignedInStart.clearQueuedWork()

    /**
     * Builds a row in conversation "conv-1" whose message id is "m-" plus the id, dated at the
     * given epoch milliseconds; every other argument is the same for each row.
     */
    private fun entry(id: String, status: NotificationStatus2, at: Long) = NotificationLogEntity(id, "conv-1", "m-$id",
        "body", "title", status, null, null, null, "u1", "u1", true, true, "Ana", "Text", null, Date(at))

    @Test
    fun loggedNotificationsAreListedAndCleared() {
        val main = SignedInStart.launch(SignedInStart.user()) as MainActivity
        // Two notifications the device logged as they came in (the notification log store's rows).
        val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
        val dao = graph.notificationDaoProvider.get() as NotificationLogDatabase
        // runBlocking completes both writes before the settings are opened, so the log has both
        // rows to read.
        runBlocking {
            dao.upsert(entry("n-1", NotificationStatus2.RECEIVED, 1_700_000_000_000))
            // n-2 is stamped 60_000 ms (one minute) after n-1, which is why the expected order
            // below puts n-2 first.
            dao.upsert(entry("n-2", NotificationStatus2.QUEUED, 1_700_000_060_000))
        }

        SignedInStart.openSettings(main).binding.clNotificationLog.performClick()
        val log = SignedInStart.follow(main, NotificationLogActivity::class.java)
        // Waits until the adapter holds both rows, since checking the order any sooner could see
        // fewer than two.
        SignedInStart.waitFor("the logged notifications") { log.adapter.itemCount == 2 }
        assertEquals(listOf("n-2", "n-1"), log.adapter.currentList!!.map { (it as NotificationLogEntity).notificationId })

        (log.binding.toolbar as Toolbar).menu.performIdentifierAction(R.id.action_delete, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Clearing starts only after the dialog's positive button is clicked; the wait ends once
        // the adapter is empty.
        SignedInStart.waitFor("the log to clear") { log.adapter.itemCount == 0 }
    }
}
