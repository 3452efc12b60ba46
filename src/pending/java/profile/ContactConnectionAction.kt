/*
 * Syncs the contact held in the view model's saved state, stores the resulting connection and logs
 * whether the sync succeeded. Loading is shown while the repository call runs, and both state
 * writes are copies of the passed-in snapshot.
 */
package profile

import androidx.core.os.bundleOf
import app.either.Left
import app.either.Right
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import util.successData

class ContactConnectionAction(private val viewModel: ContactConnectionViewModel) {

    suspend operator fun invoke(state: BasicProfileViewState) {
        // Loading is set before the id is read, so the loading state is already shown before the
        // id lookup runs.
        viewModel.setState(state.copy(isLoading = true))
        // The saved target is either a raw contact id or a full contact
        val contactId = when (val target = viewModel.savedState) {
            is Left -> target.value
            is Right -> target.value.id
        }!!
        val result = viewModel.contactRepository.syncConnection(contactId)
        // When successData gives null, the stored connection is cleared and success is logged as
        // "false".
        val connection = result.successData()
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
