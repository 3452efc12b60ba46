/*
 * Accepts the view model's current connection through the contact repository, then logs the
 * outcome and publishes a new connection status. Both states it writes are copies of the snapshot
 * passed in, so any state set elsewhere in the meantime is overwritten.
 */
package profile

import androidx.core.os.bundleOf
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam

class ConnectionLinkAction(private val viewModel: ContactConnectionViewModel) {

    suspend operator fun invoke(state: BasicProfileViewState) {
        // Does nothing if no connection is set, so the loading state is never shown.
        val connectionId = viewModel.connection?.id ?: return
        viewModel.setState(state.copy(isLoading = true))
        val result = viewModel.contactRepository.acceptConnection(connectionId)
        val connection = result.getOrNull()
        // A failed accept leaves null here, which replaces the earlier connection and makes the
        // analytics flag read "false".
        viewModel.connection = connection
        val params = bundleOf(
            Pair(AnalyticsParam.LINK_TYPE.id, "user")
        )
        params.putString("success", (connection != null).toString())
        viewModel.analytics.logEvent(AnalyticsEvent.LINK_ACTIONED, params)
        viewModel.setState(
            state.copy(
                isLoading = false,
                connectionStatus = viewModel.resolveConnectionStatus(false, connection)
            )
        )
    }
}
