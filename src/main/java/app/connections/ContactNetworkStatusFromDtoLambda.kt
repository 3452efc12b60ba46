package app.connections

import app.ui.adapters.NetworkContactItem
import nz.co.dravonia.app.infrastructure.models.Contact

/** Builds the list item for a contact mapped from storage, marking whether it is in the user's network. */
internal class ContactNetworkStatusFromDtoLambda(
    private val contact: Contact,
    private val viewModel: NetworkViewModel
) {

    suspend operator fun invoke(): NetworkContactItem {
        // Connections are fetched again for every contact mapped.
        val connections = viewModel.workspaceInteractor.repository.getWorkspaces(false)
        val isInNetwork = contact.isInMyNetwork(connections)
        return NetworkContactItem(contact, isInNetwork)
    }
}
