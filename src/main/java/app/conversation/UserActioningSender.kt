/*
 * Emits one event into the connection's userActioningFlow. That flow keeps no replay, so only
 * collectors present at that moment receive it.
 */
package app.conversation

import nz.co.dravonia.app.clean.data.model.response.UserActioningResponse

class UserActioningSender(
    private val connectionManager: SignalRConnection,
    private val userActioning: UserActioningResponse
) {
    suspend fun send() = connectionManager.userActioningFlow.emit(userActioning)
}
