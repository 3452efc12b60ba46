/*
 * Drives the PIN lock end to end. SignedInStart launches a signed-in user. The test fires the
 * scheduled session time-out alarm, follows the LockDialogActivity that the alarm leads to, and
 * types PINs on its keypad. A wrong PIN must raise an "Incorrect PIN" dialog and leave the lock
 * open. After the dialog is dismissed, the PIN that SignedInStart stored (1234) must finish the
 * lock while the main screen stays. WorkManager jobs queued along the way are cleared after each
 * test.
 */
package nz.co.dravonia.app.ui.lock

import android.app.AlarmManager
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.main.SignedInStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The session times out on the main screen (the app's time-out alarm goes off), the PIN lock opens over it; a
 * wrong PIN shows "Incorrect PIN" and can be typed again; the PIN set for the device unlocks the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class UnlockWithPinJobTest {
    @After
    fun clearWork() = SignedInStart.clearQueuedWork()

    @Test
    fun aWrongPinCanBeRetriedAndTheRightOneUnlocks() {
        val main = SignedInStart.launch(SignedInStart.user())
        fireTimeoutAlarm()
        val lock = SignedInStart.follow(main, LockDialogActivity::class.java)
        SignedInStart.waitFor("the lock to show") { lock.binding.keypadLayout.isShown }

        type(lock, "9999")
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Incorrect PIN", dialog.requireViewById<TextView>(android.R.id.message).text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertFalse(lock.isFinishing)

        type(lock, "1234")
        SignedInStart.waitFor("the lock to close") { lock.isFinishing }
        assertFalse(main.isFinishing)
    }

    /** The system's part: the session time-out alarm the app set goes off. */
    private fun fireTimeoutAlarm() {
        val alarms = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(AlarmManager::class.java))
        // single fails unless exactly one scheduled alarm carries the time-out action, so the app
        // must have set that alarm once by this point.
        val alarm = alarms.scheduledAlarms.single {
            shadowOf(it.operation).savedIntent.action == "nz.co.dravonia.app.infrastructure.session.ACTION_TIMEOUT"
        }
        alarms.fireAlarm(alarm)
    }

    private fun type(lock: LockDialogActivity, digits: String) {
        // Indexed by digit: typing 0 clicks key_button_11, and 1 to 9 click key_button_1 to
        // key_button_9.
        val keys = intArrayOf(R.id.key_button_11, R.id.key_button_1, R.id.key_button_2, R.id.key_button_3, R.id.key_button_4,
            R.id.key_button_5, R.id.key_button_6, R.id.key_button_7, R.id.key_button_8, R.id.key_button_9)
        for (digit in digits) {
            // Subtracting '0' turns a digit Char into its index; for example, '9' - '0' = 9.
            lock.requireViewById<View>(keys[digit - '0']).performClick()
            // The condition is always true, but the wait still runs the looper for one 20 ms turn,
            // so each key press is handled before the next.
            SignedInStart.waitFor("the key to be taken") { true }
        }
        // Either outcome ends the wait: the presenter's entered PIN cleared after a wrong entry,
        // or the lock finishing after the right one. On time-out the error message reports the
        // current PIN.
        SignedInStart.waitFor("the PIN to be checked", shown = { lock.presenter.pin }) { lock.presenter.pin.isEmpty() || lock.isFinishing }
    }
}
