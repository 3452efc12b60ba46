package app.conversation2

import app.connection.ConnectionState
import app.connection.DisconnectReason
import app.connection.Disconnected
import nz.co.dravonia.app.infrastructure.utils.setVisible
import kotlin.coroutines.Continuation

/**
 * Shows the conversation list's realtime-connection warning (the signalResetWarning card and its
 * text) for each state of the SignalR connection that ConversationListFragment follows
 * (remote.StoreFlow): shown while the connection is down after it was dropped or stopped, hidden
 * once it is connecting or connected. A disconnect without a reason is the socket's initial
 * "never connected" value, and a logout is the user's own doing: neither shows it. Nothing happens
 * while the list has no view. [completion] is the decompiled continuation slot (the caller passes
 * null).
 */
class SessionStateHandler(
    private val presenter: ConversationListPresenter,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (ConnectionState) -> Unit {

    override suspend fun invoke(state: ConnectionState) {
        val fragment = presenter.contextProvider as? ConversationListFragment ?: return
        if (fragment.view == null) return
        val reason = (state as? Disconnected)?.reason
        val down = reason != null && reason != DisconnectReason.UserLoggedOut
        fragment.binding.signalResetWarning.setVisible(down)
        fragment.binding.signalResetTextView.setVisible(down)
    }
}
