/*
 * Handles each login status from the session flow. Only a LoggedOut whose reason is not a
 * SessionTimeoutState disconnects the socket with reconnection requested and cancels the reconnect
 * timer if one exists.
 */
package sync

import app.repository2.LoggedOut
import app.repository2.LoginStatus
import app.repository2.SessionTimeoutState
import cg.c_2
import kotlinx.coroutines.flow.FlowCollector

class LoginStatusListener(private val owner: SignalRConnectionManager) :
    FlowCollector<LoginStatus> {

    override suspend fun emit(value: LoginStatus) {
        if (value is LoggedOut && value.reason !is SessionTimeoutState) {
            c_2.a.a("Login status = $value")
            owner.signalRRepository.disconnect(shouldReConnect = true)
            c_2.a.a("stopDaemon")
            owner.reconnectTimer?.cancel()
        }
    }
}
