package app.profile.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.launch

/**
 * Receives the session-timeout alarm that SessionTimeoutManager.scheduleAlarm sets (registered by
 * SessionManager) and logs the session out in the app scope.
 */
class SessionTimeoutReceiver(private val sessionManager: SessionManager) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        sessionManager.appScope.launch {
            ProfileUpdateCoroutine(sessionManager)
        }
    }
}
