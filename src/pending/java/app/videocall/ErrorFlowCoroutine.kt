/*
 * Sorts session errors into two kinds. A reconnect event marks the call state as reconnecting, and
 * every other throwable is logged and passed on through errorEvents.
 */
package app.videocall

import kotlinx.coroutines.flow.update
import logging.AppLogger
import session.SessionEvent
import app.util4.FlowUtils
import app.session2.ZoomSessionManager

suspend fun VideoCallViewModel.observeErrors() {
    (videoCallGateway as ZoomSessionManager).events.let { errorFlow ->
        FlowUtils.collectWith(errorFlow) { error: Throwable ->
            // Code 2007 means the session is reconnecting
            if (error is SessionEvent && error.code == 2007) {
                AppLogger.logger.log("reconnecting")
                // The flag stays true until loadAllConversations receives a non-null user and
                // resets it to false.
                licensedState.update { it.copy(isReconnecting = true) }
            } else {
                AppLogger.logger.log("exception $error")
                // emit suspends if errorEvents cannot take the value right away, which holds back
                // collection of later errors.
                errorEvents.emit(error)
            }
        }
    }
}
