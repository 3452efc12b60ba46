/*
 * Holds startMutex for the whole connect, the same lock the reset coroutine takes, so starts and
 * stops never overlap. A hub is built and wired only when none is stored. The finally block
 * releases the lock on every exit, including the early return and a thrown UnauthorizedException.
 */
package app.conversation

import app.connection.Connected
import app.connection.DisconnectReason
import app.connection.Idle
import app.signalr.SignalRConnectionFactory
import cg.c_2
import com.microsoft.signalr.HubConnectionState
import nz.co.dravonia.app.clean.domain.exception.UnauthorizedException
import nz.co.dravonia.app.infrastructure.utils.awaitCompletable

/**
 * Starts the SignalR hub while holding [SignalRConnection.startMutex] and, once started,
 * subscribes the known user and conversation ids again.
 */
suspend fun SignalRConnection.SignalRConnectCoroutine() {
    c_2.a.a("SignalR mutex.isLocked ${startMutex.isLocked}")

    startMutex.lock(null)
    try {
        c_2.a.a("SignalR connect")

        // Reuse the current hub, or build one and register its callbacks
        val hub = connection ?: run {
            val conn = (connectionProvider as SignalRConnectionFactory).buildConnection()
            connection = conn
            conn.onClosed(SignalRCloseHandler(this))
            registerHandlers()
            conn
        }

        // An already connected hub ends the call here, skipping both the Idle state and the start.
        if (hub.connectionState == HubConnectionState.CONNECTED) return

        stateFlow.l(Idle)

        val startError = runCatching { hub.start().awaitCompletable() }
            .exceptionOrNull()
        if (startError != null) {
            val msg = startError.message
            // A message containing "401" is rethrown without calling stopConnection. Any other
            // start error is logged and passed to stopConnection with StartFailed, so the state
            // never reaches Connected.
            if (msg != null && msg.contains("401")) {
                throw UnauthorizedException(msg)
            }
            c_2.a.b(startError, "SignalR start failed")
            stopConnection(startError, DisconnectReason.StartFailed)
        } else {
            c_2.a.a("SignalR start success")
            stateFlow.l(Connected((connectionProvider as SignalRConnectionFactory).accessToken, hub.connectionId))
            addUsersToGroups(pb.t_2.r2(userIds))
            addConversationsToGroups(pb.t_2.r2(conversationIds))
        }
    } finally {
        startMutex.unlock(null)
    }
}
