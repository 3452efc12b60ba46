package signalr

import androidx.core.content.ContextCompat
import app.connection.Connected
import app.connection.ConnectionState
import app.connection.Disconnected
import app.ui.adapters.SignalRLogViewHolder
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.profile.settings.SignalRLogActivity

/**
 * Shows the SignalR connection's current state above the SignalR log, in the words and colours
 * the log rows use for a status. Any other state (idle, while a connect starts) leaves the last
 * text in place.
 */
class SignalRStatusCollector(private val activity: SignalRLogActivity) : suspend (ConnectionState) -> Unit {
    override suspend fun invoke(state: ConnectionState) {
        val (status, colorRes) = when (state) {
            is Connected -> "Connected" to R.color.on_call_green
            is Disconnected -> (if (state.isClosed) "Disconnected (Closed)" else "Disconnected") to R.color.destructive_red
            else -> return
        }
        val color = ContextCompat.getColor(activity, colorRes)
        activity.binding.emptyText.text = SignalRLogViewHolder.buildLabel(color, "SignalR Status: ", status)
    }
}
