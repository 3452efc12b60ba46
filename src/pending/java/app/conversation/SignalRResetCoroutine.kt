package app.conversation

import app.connection.DisconnectReason

/**
 * Stops the connection while holding [SignalRConnection.startMutex]; on logout the
 * subscribed conversation and user ids are cleared as well.
 */
suspend fun SignalRConnection.SignalRResetCoroutine(loggedOut: Boolean) {
    // Shares the connect mutex, so a reset never interleaves with a start in progress.
    startMutex.lock(null)
    try {
        val reason = if (loggedOut) DisconnectReason.UserLoggedOut
                     else DisconnectReason.AppTerminatedOrSessionTimeOut
        stopConnection(null, reason)
        // Otherwise the ids are kept for the next connect to resubscribe.
        if (loggedOut) {
            conversationIds.clear()
            userIds.clear()
        }
    } finally {
        startMutex.unlock(null)
    }
}
