/*
 * Checks that tapping send in the pop-up reply box shows the progress bar, hides the send button,
 * disables the confirm button and queues exactly one reply work request. That request carries the
 * conversation, the user, the typed text and the notification id. WorkManager is reset and
 * initialized first, so the queued work lands in a fresh work database that the test then reads
 * back by tag. The activity is only instantiated and is given a hand-built binding whose input
 * already holds the reply before the listener runs.
 */
package app.notification.popup

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import app.ui.binding.ProfileItemBinding
import nz.co.dravonia.app.ui.notification.PopUpNotificationActivity
import nz.co.dravonia.app.ui.widgets.ProfileImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/** Pop-up message preview: "send" locks the reply box and queues the reply work with the typed text. */
@RunWith(RobolectricTestRunner::class)
class ReplyClickListenerTest {
    @Test
    fun sendQueuesTheTypedReply() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Drops any WorkManagerImpl instance left in place, so the initialize call below starts
        // from none.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().build())
        // The pop-up as bindNotification leaves it (not created: its base injects through the app graph); the
        // roots are left out, as ConstraintLayout can't be built here (constraintlayout-core is missing).
        val activity = Robolectric.buildActivity(PopUpNotificationActivity::class.java).get()
        val send = ImageButton(context)
        // The progress bar starts GONE, so the VISIBLE asserted later can only come from the
        // listener.
        val binding = ProfileItemBinding(null, ProfileImageView(context, null), EditText(context), TextView(context),
            ProgressBar(context).apply { visibility = View.GONE }, send, null, View(context), View(context), TextView(context), Button(context))
        activity.binding = binding
        binding.input.setText("On my way")

        // The last argument, 7, comes back as the work's "extra.system_notification_id".
        ReplyClickListener(activity, "c1", "u1", 7).onClick(send)

        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(binding.progress.visibility, send.visibility))
        assertFalse(binding.confirmButton.isEnabled)
        // single() fails unless exactly one work request carries the worker's tag.
        val work = WorkManager.getInstance(context).getWorkInfosByTag("SendMessageInReplyNotificationWorker").get().single()
        val specs = WorkManagerImpl.getInstance(context).workDatabase.workSpecDao()
        // The spec is read on a separate thread and awaited, keeping the DAO query off the main
        // thread that the test runs on.
        val spec = Executors.newSingleThreadExecutor().submit<WorkSpec> { specs.getWorkSpec(work.id.toString()) }.get()
        // The typed reply travels under the "extra.message_id" key.
        assertEquals(listOf("c1", "u1", "On my way", 7), listOf(spec.input.getString("extra.conversation_id"),
            spec.input.getString("extra.user_id"), spec.input.getString("extra.message_id"), spec.input.getInt("extra.system_notification_id", 0)))
    }
}
