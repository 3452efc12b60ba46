/*
 * Collects ConnectionResponse values as a flow collector and, for each, saves the connection
 * through contactDao under both its userId and its createdBy, then refreshes remote request status
 * and resyncs contacts.
 */
package app.repository2

import timber.log.Timber
import app.database.saveConnection
import kotlinx.coroutines.flow.FlowCollector
import nz.co.dravonia.app.clean.data.model.response.ConnectionResponse
import nz.co.dravonia.app.infrastructure.models.LoggedInUser

class ConnectionResponseHandler(
    val viewModel: ContactRepositoryImpl
) : FlowCollector<ConnectionResponse> {

    override suspend fun emit(value: ConnectionResponse) {
        handleConnectionResponse(value)
    }

    private suspend fun handleConnectionResponse(response: ConnectionResponse) {
        // A mismatch with the logged-in user is only logged; the response is still saved and
        // synced.
        if (response.userId != LoggedInUser.userId) {
            Timber.e("connection event to wrong user: ${response.userId}, currently logged in user: ${LoggedInUser.userId}")
        }

        viewModel.contactDao.saveConnection(
            id = response.connection.userId,
            connection = response.connection,
            state = response.connection.toLocalState()
        )

        // The same connection and state are stored again under the creator's id, so a lookup by
        // either side's id finds it.
        viewModel.contactDao.saveConnection(
            id = response.connection.createdBy,
            connection = response.connection,
            state = response.connection.toLocalState()
        )

        (viewModel.connectionRequestsStatusRepository as ConnectionRequestsRepositoryImpl).refreshRemoteStatus()

        viewModel.syncContacts()
    }
}
