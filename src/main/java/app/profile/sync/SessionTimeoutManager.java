/*
 * Schedules a one-shot timeout broadcast and answers whether the user has been idle too long,
 * using two separate limits. The inactivity check reads a period in minutes and a last-interaction
 * time in milliseconds from the TimeOutManager-prefs SharedPreferences. The session check compares
 * a stored auto-sign time against inactivityPeriodMillis, which also sets the alarm delay.
 * scheduledAlarm is shared with SessionManager.stop, which cancels it the same way scheduleAlarm
 * does.
 */
package app.profile.sync;

import timber.log.Timber;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;


import app.permissions.TimeoutManager;

public final class SessionTimeoutManager implements TimeoutManager {
    public PendingIntent scheduledAlarm;
    public final Context context;
    public final Lazy alarmManagerLazy;
    /**
     * Alarm delay and session limit in milliseconds. setInactivityPeriod does not change it.
     */
    public long inactivityPeriodMillis;
    private final String imPrefsKeyAutoSignInLastInteracted = "im-prefs-key-auto-sign-last-interacted";
    private final String imPrefsKeyInactivityPeriod = "im-prefs-key-inactivity-period";
    private final String imPrefsKeyLastInteracted = "im-prefs-key-last-interacted";
    private final String imPrefsName = "TimeOutManager-prefs";

    public SessionTimeoutManager(Context context) {
        this.context = context;
        // The AlarmManager is looked up only on first use.
        this.alarmManagerLazy = LazyKt.lazy(() -> (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE));
        // three minutes
        this.inactivityPeriodMillis = 180000L;
    }

    public final long getInactivityPeriod() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns minutes, or 15 when nothing has been stored.
        return context.getSharedPreferences(this.imPrefsName, 0).getLong(this.imPrefsKeyInactivityPeriod, 15L);
    }

    /** Stores the inactivity period in minutes (the security settings' auto-lock), which getInactivityPeriod reads. */
    public final void setInactivityPeriod(long minutes) {
        this.context.getSharedPreferences(this.imPrefsName, 0).edit().putLong(this.imPrefsKeyInactivityPeriod, minutes).apply();
    }

    public final boolean hasExceededInactivityPeriod() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // stored in minutes, compared in seconds
        long inactivityPeriod = context.getSharedPreferences(this.imPrefsName, 0).getLong(this.imPrefsKeyInactivityPeriod, 15L) * 60;
        Intrinsics.checkNotNullParameter(context, "context");
        // -1 marks a time that was never recorded.
        long lastInteracted = context.getSharedPreferences(this.imPrefsName, 0).getLong(this.imPrefsKeyLastInteracted, -1L);
        Timber.Forest logger = Timber.Forest;
        StringBuilder builder = new StringBuilder("TimeOutManager.hasExceededInactivityPeriod() inActivityPeriod:");
        builder.append(inactivityPeriod);
        builder.append(" lastInteracted:");
        logger.d(builder.append(lastInteracted).append(" ").toString());
        // A negative stored period or a missing last-interaction time counts as exceeded.
        if (inactivityPeriod < 0 || lastInteracted < 0) {
            return true;
        }
        // Elapsed milliseconds are divided down to whole seconds. With the default 15 minutes (900
        // seconds), an idle time of 900.9 seconds truncates to 900 and is not yet exceeded, while
        // 901 seconds is.
        long time = (new Date().getTime() - lastInteracted) / 1000;
        logger.d(new StringBuilder("TimeOutManager.hasExceededInactivityPeriod() difference:").append(time).append(" inActivityPeriod:").append(inactivityPeriod).append(" ").toString());
        return time > inactivityPeriod;
    }

    public final boolean hasExceededSessionPeriod() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        long autoSignLastInteracted = context.getSharedPreferences(this.imPrefsName, 0).getLong(this.imPrefsKeyAutoSignInLastInteracted, -1L);
        Timber.Forest logger = Timber.Forest;
        logger.d(new StringBuilder("TimeOutManager.hasExceededSessionPeriod() timeoutInMillis:").append(this.inactivityPeriodMillis).append(" autoSignLastInteracted:").append(autoSignLastInteracted).append(" ").toString());
        long time = new Date().getTime();
        // When no auto-sign time is stored, -1 makes the difference the current time plus one, far
        // above any timeout, so the result is true. resetAutoSignInteraction forces that case.
        long difference = time - autoSignLastInteracted;
        long timeout = this.inactivityPeriodMillis;
        logger.d("TimeOutManager.hasExceededSessionPeriod() \n autoSignLastInteracted:" + autoSignLastInteracted + " \n timeNow:" + time + " \n difference:" + difference + " \n timeoutInMillis:" + timeout);
        logger.d(new StringBuilder("TimeOutManager.hasExceededSessionPeriod() difference:").append(difference).append(" timeoutInMillis:").append(this.inactivityPeriodMillis).append(" ").toString());
        // The comparison is strictly greater, so with the default 180000 a difference of exactly
        // 180000 ms is not exceeded.
        return difference > this.inactivityPeriodMillis;
    }

    public final void resetAutoSignInteraction() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences(this.imPrefsName, 0).edit().putLong(this.imPrefsKeyAutoSignInLastInteracted, -1L).apply();
    }

    public final void scheduleAlarm() {
        PendingIntent pendingIntent = this.scheduledAlarm;
        Lazy alarmManagerLazy = this.alarmManagerLazy;
        // Cancelling first keeps a single tracked alarm, so rescheduling pushes the deadline out
        // instead of adding a second alarm.
        if (pendingIntent != null) {
            ((AlarmManager) alarmManagerLazy.getValue()).cancel(pendingIntent);
            this.scheduledAlarm = null;
        }
        Timber.Forest logger = Timber.Forest;
        // Timber's tag applies to the next log call only.
        logger.tag("ClientSessionImpl");
        logger.d("scheduleAlarm");
        Intent intent = new Intent("nz.co.dravonia.app.infrastructure.session.ACTION_TIMEOUT");
        // FLAG_CANCEL_CURRENT | FLAG_IMMUTABLE
        PendingIntent broadcast = PendingIntent.getBroadcast(this.context, 100, intent, 335544320);
        ((AlarmManager) alarmManagerLazy.getValue()).setAndAllowWhileIdle(1, System.currentTimeMillis() + this.inactivityPeriodMillis, broadcast);
        this.scheduledAlarm = broadcast;
    }
}
