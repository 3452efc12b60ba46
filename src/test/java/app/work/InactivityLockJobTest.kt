package app.work

import android.app.AlarmManager
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.ui.lock.LockDialogActivity
import nz.co.dravonia.app.ui.main.SignedInStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

/**
 * Signed in, the app queues its inactivity check (15 minutes ahead) and sets its lock for three minutes after
 * the last use; a touch sets the lock again from the touch; when the time comes with no more use (the system's alarm
 * goes off) the PIN lock opens over the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class InactivityLockJobTest {
    @After
    fun clearWork() = SignedInStart.clearQueuedWork()

    @Test
    fun theLockComesThreeMinutesAfterTheLastTouch() {
        val main = SignedInStart.launch(SignedInStart.user())
        val context = ApplicationProvider.getApplicationContext<Context>()
        lateinit var check: WorkInfo
        SignedInStart.waitFor("the inactivity check to be queued") {
            WorkManager.getInstance(context).getWorkInfosForUniqueWork("LocalStoragePurgeWorker").get().singleOrNull()
                ?.also { check = it } != null
        }
        assertEquals(WorkInfo.State.ENQUEUED, check.state)
        assertEquals(15 * 60_000L, check.initialDelayMillis)

        val setAtStart = timeoutAlarm().triggerAtTime
        Thread.sleep(50)
        val before = System.currentTimeMillis()
        val now = SystemClock.uptimeMillis()
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 1f, 1f, 0))
        val after = System.currentTimeMillis()
        val setAtTouch = timeoutAlarm().triggerAtTime
        assertTrue("$setAtStart, $before, $setAtTouch", setAtTouch > setAtStart && setAtTouch in before + 180_000..after + 180_000)

        alarms().fireAlarm(timeoutAlarm())
        val lock = SignedInStart.follow(main, LockDialogActivity::class.java)
        SignedInStart.waitFor("the lock to show") { lock.binding.keypadLayout.isShown }
        assertTrue(SignedInStart.texts(lock.binding.root).contains("Forgot PIN?"))
    }

    private fun alarms(): ShadowAlarmManager =
        shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(AlarmManager::class.java))

    /** The app's one session time-out alarm. */
    private fun timeoutAlarm() = alarms().scheduledAlarms.single {
        shadowOf(it.operation).savedIntent.action == "nz.co.dravonia.app.infrastructure.session.ACTION_TIMEOUT"
    }
}
