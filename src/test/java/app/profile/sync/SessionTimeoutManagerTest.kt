/*
 * Checks SessionTimeoutManager's lock timing. Calling scheduleAlarm again leaves one alarm, set
 * the current inactivity period ahead and carrying the timeout action. The last-interaction time
 * read from "TimeOutManager-prefs" decides whether the period has passed. A new test instance, and
 * so a new manager, is made for each test.
 */
package app.profile.sync

import android.app.AlarmManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** App lock: the timeout alarm is kept single, and the app asks for the PIN once the inactivity period has passed. */
@RunWith(RobolectricTestRunner::class)
class SessionTimeoutManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val manager = SessionTimeoutManager(context)

    @Test
    fun rescheduledTimeoutLeavesOneAlarmAtTheLockoutPeriod() {
        manager.scheduleAlarm()
        // Changed between the two calls, so only the second schedule uses 5 × 60 × 1000 = 300,000
        // ms.
        manager.inactivityPeriodMillis = 5 * 60 * 1000L
        // Taken before the second call, so the trigger time is at least 300,000 ms after it.
        val before = System.currentTimeMillis()
        manager.scheduleAlarm()

        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // One alarm after two calls: the second schedule replaced the first.
        assertEquals(1, alarms.size)
        // The 5,000 ms margin allows for the time spent between reading the clock and scheduling.
        assertTrue(alarms[0].triggerAtMs - before in 300_000L..305_000L)
        assertEquals("nz.co.dravonia.app.infrastructure.session.ACTION_TIMEOUT",
            shadowOf(alarms[0].operation).savedIntent.action)
    }

    @Test
    fun inactivityPeriodIsStoredInMinutes() {
        val prefs = context.getSharedPreferences("TimeOutManager-prefs", 0)
        // As the local authentication manager stamps each interaction.
        prefs.edit().putLong("im-prefs-key-last-interacted", System.currentTimeMillis() - 14 * 60_000L).commit()
        // A last interaction 14 minutes ago is within the default period and 16 minutes ago is
        // past it, so that period lies between the two.
        assertFalse(manager.hasExceededInactivityPeriod())
        prefs.edit().putLong("im-prefs-key-last-interacted", System.currentTimeMillis() - 16 * 60_000L).commit()
        assertTrue(manager.hasExceededInactivityPeriod())
    }
}
