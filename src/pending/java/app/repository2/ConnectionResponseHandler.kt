package app.repository2

import cg.c_2
import kotlinx.coroutines.flow.FlowCollector
import nz.co.dravonia.app.clean.data.model.response.ConnectionResponse
import nz.co.dravonia.app.infrastructure.models.LoggedInUser

class ConnectionResponseHandler(
    val viewModel: AppViewModel
) : FlowCollector<ConnectionResponse> {

    override suspend fun emit(value: ConnectionResponse) {
        handleConnectionResponse(value)
    }

    private suspend fun handleConnectionResponse(response: ConnectionResponse) {
        // A mismatched user is only logged; the connection is still saved and contacts are synced
        // below.
        if (response.userId != LoggedInUser.userId) {
            c_2.a.l("connection event to wrong user: ${response.userId}, currently logged in user: ${LoggedInUser.userId}")
        }

        // The same connection is stored under both its userId and its createdBy, with the same
        // local state.
        viewModel.connectionSync.saveConnection(
            userId = response.connection.userId,
            connection = response.connection,
            state = response.connection.toLocalState()
        )

        viewModel.connectionSync.saveConnection(
            userId = response.connection.createdBy,
            connection = response.connection,
            state = response.connection.toLocalState()
        )

        (viewModel.connectionRequestsStatusRepository as ConnectionRequestsRepositoryImpl).refreshRemoteStatus()

        viewModel.syncContacts()
    }
}
