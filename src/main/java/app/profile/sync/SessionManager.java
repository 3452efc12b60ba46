/*
 * Listens for the session timeout broadcast and cancels the pending timeout alarm on stop. The
 * constructor registers the receiver with the same action string that
 * SessionTimeoutManager.scheduleAlarm puts on its alarm intent. Each fired alarm therefore reaches
 * a SessionTimeoutReceiver that holds this manager.
 */
package app.profile.sync;

import timber.log.Timber;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentFilter;

import kotlinx.coroutines.CoroutineScope;

import androidx.core.content.ContextCompat;

import app.permissions.CallPreferences;

import app.permissions.TimeoutManager;

import app.repository2.LoginStatusRepository;

import app.storage.LocalStorageInteractor;

/**
 * Registers a receiver for the session timeout broadcast; stop() cancels the pending timeout alarm.
 */
public final class SessionManager implements CallPreferences {
    public final LoginStatusRepository loginStatusRepository;
    public final TimeoutManager sessionTimer;
    public final CoroutineScope appScope;

    public SessionManager(Context context, LoginStatusRepository appStatusApi, LocalStorageInteractor localStorage, TimeoutManager sessionTimer, CoroutineScope appScope) {
        this.loginStatusRepository = appStatusApi;
        this.sessionTimer = sessionTimer;
        this.appScope = appScope;

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        ContextCompat.registerReceiver(context, new SessionTimeoutReceiver(this), new IntentFilter("nz.co.dravonia.app.infrastructure.session.ACTION_TIMEOUT"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public final void stop() {
        // The cast limits sessionTimer to SessionTimeoutManager; any other TimeoutManager throws
        // ClassCastException here.
        SessionTimeoutManager sessionTimeoutManager = (SessionTimeoutManager) this.sessionTimer;
        sessionTimeoutManager.getClass();
        Timber.Forest.d("Stopping manager");
        PendingIntent pendingIntent = sessionTimeoutManager.scheduledAlarm;
        if (pendingIntent != null) {
            ((AlarmManager) sessionTimeoutManager.alarmManagerLazy.getValue()).cancel(pendingIntent);
            // Clearing the field lets a later scheduleAlarm skip its own cancel step.
            sessionTimeoutManager.scheduledAlarm = null;
        }
    }
}
