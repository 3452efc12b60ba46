/*
 * Checks whether the socket connection is missing or DISCONNECTED. If so, it disconnects without
 * reconnecting and lets the owner handle the drop. Otherwise it logs the connection and login
 * state with the current time.
 */
package sync

import com.microsoft.signalr.HubConnectionState
import app.repository2.LoggedIn
import cg.c_2
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.utils.createDateFormat

class ConnectionStatusTask(private val owner: SignalRConnectionManager) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val isDisconnected = owner
                .signalRRepository.socketDataSource.connection
                .let { it == null ||
                        it.connectionState == HubConnectionState.DISCONNECTED
                }
        if (isDisconnected) {
            owner.signalRRepository.disconnect(shouldReConnect = false)
            owner.handleDisconnect()
        } else {
            // Read again at logging time, so it can differ from the first check if the state
            // changed in between.
            val isDisconnected =
                    owner.signalRRepository.socketDataSource.connection.let { it == null || it.connectionState == HubConnectionState.DISCONNECTED }
            val isLoggedIn = owner.loginStatusRepo.getSessionState() is LoggedIn
            val now = Date()
            // The time prints in HH:mm:ss.SSS form, for example 14:03:07.125.
            c_2.a.a("isDisconnected = $isDisconnected,isLoggedIn = $isLoggedIn, ${createDateFormat("HH:mm:ss.SSS").format(now)}")
        }
    }

}
